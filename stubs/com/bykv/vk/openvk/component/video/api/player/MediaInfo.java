// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.player.MediaInfo, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

// The media of one play: the video reporter keys its play sessions by it.
public class MediaInfo implements com.bykv.vk.openvk.component.video.api.controller.VideoController {
}
