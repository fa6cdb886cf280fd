// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.log.VideoLogger, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.log;

public class VideoLogger {
    public static void enable() { }
}
