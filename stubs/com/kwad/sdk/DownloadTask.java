// Stand-in for the SDK class com.kwad.sdk.DownloadTask, which this repository lacks: one app download of the SDK's download manager
// (its id, tag, file, sizes and state); only the members its callers use.
package com.kwad.sdk;

public class DownloadTask {
    public boolean downloadEnablePause;
    private int id;
    private Object tag;
    private String targetFilePath;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean completed;
    private boolean notificationRemoved;

    public DownloadTask() {
    }

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() { return id; }
    public Object getTag() { return tag; }
    public String getTargetFilePath() { return targetFilePath; }
    public long getSmallFileSoFarBytes() { return soFarBytes; }
    public long getSmallFileTotalBytes() { return totalBytes; }
    public boolean isPaused() { return paused; }
    public boolean isCompleted() { return completed; }
    public boolean isNotificationRemoved() { return notificationRemoved; }
    public void setNotificationRemoved(boolean removed) { this.notificationRemoved = removed; }

    public void setProgress(long soFarBytes, long totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.completed = totalBytes > 0 && soFarBytes >= totalBytes;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public static class DownloadRequest implements java.io.Serializable {
    }
}
