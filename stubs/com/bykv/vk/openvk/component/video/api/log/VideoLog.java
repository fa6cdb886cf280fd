// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.log.VideoLog, which this repository does not hold: logs its parts under the first as tag.
package com.bykv.vk.openvk.component.video.api.log;

import android.util.Log;

public class VideoLog {
    public static void log(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.d(tag, sb.toString());
    }
}
