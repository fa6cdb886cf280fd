// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.VideoControlView, which this repository lacks:
// the control layer of a video (buttons, seek bar) as it reports its clicks, and the controls a player can hide on it.
package com.bykv.vk.openvk.component.video.api.controller;

public interface VideoControlView {
    enum ControlFlag {
        hideCloseBtn,
        hideBackBtn
    }
}
