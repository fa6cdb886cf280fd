// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.media.DownloadRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.media;

public class DownloadRequest {
    public Object getHeight() { return null; }
    public int getWidth() { return 0; }
    public long getSize() { return 0L; }
}
