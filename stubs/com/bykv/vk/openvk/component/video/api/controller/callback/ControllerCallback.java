// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.callback.ControllerCallback, which this repository lacks:
// a callback a video controller is handed; its callers set it only.
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface ControllerCallback {
}
