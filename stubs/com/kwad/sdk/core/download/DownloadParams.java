// Stand-in for the SDK class com.kwad.sdk.core.download.DownloadParams, which this repository lacks: a JSON model with the fields its parser reads and writes.
package com.kwad.sdk.core.download;

public class DownloadParams implements com.kwad.sdk.core.JsonModel {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public String filePath;
    public String mAppIcon;
    public String mAppName;
    public long mAppSize;
    public String mDownloadid;
    public String mFileMd5;
    public String mFileUrl;
    public String mPkgname;
    public String mShortDesc;
    public int mTaskId;
    public String mVersion;
    public String mVersionCode;
    public boolean requestInstallPermission;
}
