// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.player.VideoPlayer, which the first commit does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.PlayerController;
import com.bykv.vk.openvk.component.video.api.model.VideoRequest;
import java.util.Map;
import org.json.JSONObject;

public class VideoPlayer {
    public int getBufferPercent() { return 0; }
    public PlayerController getController() { return null; }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public JSONObject getExtra() { return null; }
    public MediaInfo getMediaInfo() { return null; }
    public Object getPlayerState() { return null; }
    public Object getPlayerType() { return null; }
    public Object getPlayerVersion() { return null; }
    public int getState() { return 0; }
    public long getWatchedMillis() { return 0L; }
    public boolean isComplete() { return false; }
    public boolean isInteractive() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isPlaying() { return false; }
    public boolean isPrepared() { return false; }
    public void pause() { }
    public void release() { }
    public void restart() { }
    public void resume() { }
    public void seekTo(int p0) { }
    public void seekTo(long p0) { }
    public void setExtras(Map p0) { }
    public void setMute(boolean p0) { }
    public boolean startPlay(VideoRequest p0) { return false; }
    public void stop() { }
    public void updateExtras(Map p0) { }
}
