// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.player.MediaInfo, which the first commit does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class MediaInfo {
}
