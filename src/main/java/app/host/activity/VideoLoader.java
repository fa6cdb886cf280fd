/*
 * Two load calls take a scope, placement id, activity provider and Payload, one adding a
 * VideoLoadCallback and the other an int delay; four getters describe the video.
 */
package app.host.activity;

/**
 * Loads videos and describes the loaded video.
 */
public interface VideoLoader {

    void loadVideoWithCallback(
            String scope,
            String placementId,
            ActivityProvider activityProvider,
            VideoLoadCallback callback,
            Payload payload);

    void loadVideo(
            String scope,
            String placementId,
            ActivityProvider activityProvider,
            int delay,
            Payload payload);

    String getVideoUrl();

    String getVideoName();

    String getVideoType();

    String getVideoId();
}
