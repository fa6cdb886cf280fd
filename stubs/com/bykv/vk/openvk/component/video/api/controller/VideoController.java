// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.controller.VideoController, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoController {
}
