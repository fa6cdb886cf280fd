// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.util.VideoUrlUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.util;

public class VideoUrlUtils {
    public static String getFormat(String p0) { return null; }
}
