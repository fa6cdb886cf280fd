// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.ViewController, which this repository lacks:
// the controller of a video's views, as a player hands it to its surface callbacks.
package com.bykv.vk.openvk.component.video.api.controller;

public interface ViewController {
}
