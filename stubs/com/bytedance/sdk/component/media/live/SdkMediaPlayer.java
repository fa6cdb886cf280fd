// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.media.live.SdkMediaPlayer, which this repository lacks:
// the live-stream form of the media engine, made with whether it plays a live stream, the video's length and the media config.
package com.bytedance.sdk.component.media.live;

import android.content.Context;

import org.json.JSONObject;

public class SdkMediaPlayer extends com.bykv.vk.openvk.component.video.api.AnimationConfig {
    private final boolean liveStream;
    private final long duration;

    public SdkMediaPlayer(Context context, boolean liveStream, long duration, JSONObject config, Object extra) {
        this.liveStream = liveStream;
        this.duration = duration;
    }

    @Override
    public long getDuration() { return liveStream ? 0L : duration; }
}
