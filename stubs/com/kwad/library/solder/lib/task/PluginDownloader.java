// Stand-in for the SDK class com.kwad.library.solder.lib.task.PluginDownloader, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.task;

public class PluginDownloader {
    public PluginDownloader() {
    }
    public void checkFreeSpace() { }
    public void clearPlugin(java.lang.String p0) { }
    public java.io.File createCacheFile(java.lang.String p0, boolean p1) { return null; }
    public void deleteFileByName(java.lang.String p0) { }
    public void deleteVersion(java.lang.String p0, java.lang.String p1) { }
    public java.lang.String getFilePath(java.lang.String p0) { return null; }
    public java.lang.String getInstallPath(java.lang.String p0, java.lang.String p1) { return null; }
    public java.io.File getPluginFile(java.lang.String p0, boolean p1) { return null; }
    public java.lang.String getVersionPath(java.lang.String p0, java.lang.String p1) { return null; }
    public void init() { }
    public boolean isInstalled(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
    public boolean verifyInstalled(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
}
