// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player.listener;

public class PlayCallback {
}
