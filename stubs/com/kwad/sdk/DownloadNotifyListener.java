// Stand-in for the SDK type com.kwad.sdk.DownloadNotifyListener, which this repository lacks: what the download manager tells its notifier (progress, finish, install prompt, cancel).
package com.kwad.sdk;

import java.io.File;

public interface DownloadNotifyListener {
    void onDownloadComplete(String filePath);

    void cancelNotification(int notificationId);

    void onInstallPrompt(File apkFile);

    void prepareIcon(DownloadTask task);

    void onDownloadProgress(DownloadTask task);

    void onDownloadFinished(DownloadTask task);

    void onDownloadUpdated(DownloadTask task, boolean forceUpdate);
}
