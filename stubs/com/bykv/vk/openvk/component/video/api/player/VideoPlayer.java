// Stands in for the ad SDK interface com.bykv.vk.openvk.component.video.api.player.VideoPlayer, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.PlayerController;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import java.util.Map;
import org.json.JSONObject;

public interface VideoPlayer {
    default int getBufferPercent() { return 0; }
    default PlayerController getController() { return null; }
    default long getCurrentPosition() { return 0L; }
    default long getDuration() { return 0L; }
    default JSONObject getExtra() { return null; }
    default MediaInfo getMediaInfo() { return null; }
    default int getPlayerState() { return 0; }
    default int getPlayerType() { return 0; }
    default Object getPlayerVersion() { return null; }
    default long getWatchedMillis() { return 0L; }
    default boolean isComplete() { return false; }
    default boolean isInteractive() { return false; }
    default boolean isLoaded() { return false; }
    default boolean isPlaying() { return false; }
    default boolean isPrepared() { return false; }
    default void pause() { }
    default void release() { }
    default void restart() { }
    default void resume() { }
    default void seekTo(int p0) { }
    default void seekTo(long p0) { }
    default void setExtras(Map p0) { }
    default void setMute(boolean p0) { }
    default boolean startPlay(DownloadTask2 p0) { return false; }
    default void stop() { }
    default void updateExtras(Map p0) { }
}
