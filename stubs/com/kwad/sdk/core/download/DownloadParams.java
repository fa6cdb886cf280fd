// Stand-in for the SDK class com.kwad.sdk.core.download.DownloadParams, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.download;

public class DownloadParams {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public java.lang.Object filePath;
    public java.lang.String mAppIcon;
    public java.lang.String mAppName;
    public java.lang.Object mAppSize;
    public java.lang.String mDownloadid;
    public java.lang.String mFileMd5;
    public java.lang.String mFileUrl;
    public java.lang.String mPkgname;
    public java.lang.String mShortDesc;
    public java.lang.Object mTaskId;
    public java.lang.String mVersion;
    public java.lang.String mVersionCode;
    public boolean requestInstallPermission;
    public DownloadParams() {
    }
}
