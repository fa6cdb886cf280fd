// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.callback.FullscreenCallback, which this repository lacks:
// told when a video enters or leaves full screen.
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface FullscreenCallback {
    void onFullscreenChanged(boolean fullscreen);
}
