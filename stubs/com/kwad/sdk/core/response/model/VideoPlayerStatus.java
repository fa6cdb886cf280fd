// Stand-in for the SDK class com.kwad.sdk.core.response.model.VideoPlayerStatus, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
    public VideoPlayerStatus() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
