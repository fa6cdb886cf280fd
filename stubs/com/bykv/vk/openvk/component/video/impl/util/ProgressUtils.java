// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.impl.util.ProgressUtils, which this repository lacks:
// a played position as a whole percent of the duration.
package com.bykv.vk.openvk.component.video.impl.util;

public class ProgressUtils {
    public static int toPercent(long position, long duration) {
        if (duration <= 0L) {
            return 0;
        }
        return (int) Math.max(0L, Math.min(100L, Math.round(position * 100.0 / duration)));
    }
}
