// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.view.PlayerView, which this repository lacks:
// the view side of a video that the player reports its events for (a VideoController, as the video reporter keys them).
package com.bykv.vk.openvk.component.video.api.view;

public interface PlayerView extends com.bykv.vk.openvk.component.video.api.controller.VideoController {
}
