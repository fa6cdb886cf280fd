// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.VideoController, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class VideoController {
}
