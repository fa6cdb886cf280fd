// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdLoadListener, which this repository lacks:
// a renderer that the video view tells of load errors and progress (BaseRenderer holds those members).
package com.bykv.vk.openvk.component.video.api.renderer.listener;

public interface VideoAdLoadListener {
}
