// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.download.DownloadRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.download;

public class DownloadRequest {
    public String getUrl() { return null; }
    public String getFileName() { return null; }
    public void setPriority(int p0) { }
    public int getPreloadSize() { return 0; }
    public void setPreloadSize(int p0) { }
}
