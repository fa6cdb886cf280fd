// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.renderview.RenderView, which this repository lacks: the view a video is drawn on.
package com.bykv.vk.openvk.component.video.api.renderview;

public interface RenderView {
}
