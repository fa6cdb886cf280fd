// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.DownloadRequest, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class DownloadRequest {
    public void put(String p0, Object p1) { }
    public void setStatus(int p0) { }
    public void setUrl(String p0) { }
    public void setFileName(String p0) { }
    public void setMode(int p0) { }
}
