// Stand-in for the ad SDK class com.bykv.vk.openvk.component.video.api.player.VideoPlayer, which the first commit does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class VideoPlayer {
    public org.json.JSONObject getExtra() { return null; }
    public Object getPlayerType() { return null; }
    public Object getPlayerVersion() { return null; }
    public Object getPlayerState() { return null; }
}
