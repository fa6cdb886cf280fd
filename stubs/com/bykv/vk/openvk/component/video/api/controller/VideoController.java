// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.controller.VideoController, which this repository lacks:
// the type of the object that drives one video (a player or a renderer); the video reporter keys its play sessions by it.
package com.bykv.vk.openvk.component.video.api.controller;

public interface VideoController {
}
