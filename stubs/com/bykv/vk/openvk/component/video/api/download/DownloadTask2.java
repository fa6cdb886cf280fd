// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.download.DownloadTask2, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.download;

public class DownloadTask2 {
    public void setStage(int p0) { }
    public void putAdInfo(String p0, Object p1) { }
}
