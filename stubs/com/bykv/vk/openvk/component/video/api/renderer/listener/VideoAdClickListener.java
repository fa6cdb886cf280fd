// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdClickListener, which this repository lacks:
// a renderer that the video view tells of clicks (its callers call no member of it).
package com.bykv.vk.openvk.component.video.api.renderer.listener;

public interface VideoAdClickListener {
}
