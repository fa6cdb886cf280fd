// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.task.DownloadTask2, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.task;

public class DownloadTask2 {
    public Object put(String p0, Object p1) { return null; }
}
