// Stand-in for the SDK class com.kwad.sdk.DownloadTask, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class DownloadTask {
    public Object downloadEnablePause;
    public DownloadTask() {
    }
    public java.lang.Throwable getId() { return null; }
    public java.lang.String getSmallFileSoFarBytes() { return null; }
    public long getSmallFileTotalBytes() { return 0L; }
    public java.lang.Object getTag() { return null; }
    public java.lang.String getTargetFilePath() { return null; }
    public boolean isCompleted() { return false; }
    public boolean isNotificationRemoved() { return false; }
    public boolean isPaused() { return false; }
    public void setNotificationRemoved(boolean p0) { }
    public static class DownloadRequest {
        public DownloadRequest() {
        }
    }
}
