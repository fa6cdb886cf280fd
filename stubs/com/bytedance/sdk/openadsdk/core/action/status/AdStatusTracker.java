// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.action.status.AdStatusTracker, which this repository lacks: keeps the status callbacks of one ad and hands each download state to them.
package com.bytedance.sdk.openadsdk.core.action.status;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdStatusTracker {
    private final CopyOnWriteArrayList<AdStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean reported;

    public void addCallback(AdStatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void clear() { callbacks.clear(); }

    public boolean isReported() { return reported; }

    public void onDownloadStart() {
        for (AdStatusCallback c : callbacks) c.onIdle();
    }

    public void onDownloadActive(long total, long current, String fileName, String appName) {
        reported = true;
        for (AdStatusCallback c : callbacks) c.onDownloadActive(total, current, fileName, appName);
    }

    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        for (AdStatusCallback c : callbacks) c.onDownloadFailed(total, current, fileName, appName);
    }

    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        for (AdStatusCallback c : callbacks) c.onDownloadPaused(total, current, fileName, appName);
    }

    public void onDownloadFinished(long total, String fileName, String appName) {
        for (AdStatusCallback c : callbacks) c.onDownloadFinished(total, fileName, appName);
    }

    public void onInstalled(String fileName, String appName) {
        for (AdStatusCallback c : callbacks) c.onInstalled(fileName, appName);
    }
}
