// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget, which this repository lacks:
// a ugeno video widget. The video player is not rebuilt: the widget keeps its mute and play state and plays nothing.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class VideoWidget extends BaseWidget<View> {
    private boolean mute;
    private boolean playing;

    public VideoWidget(Context context) {
        super(context);
    }

    public boolean isMute() { return mute; }

    public void setMute(boolean mute) { this.mute = mute; }

    public boolean isPlaying() { return playing; }

    public void startPlay() { playing = true; }

    public void resumePlay() { playing = true; }

    public void pausePlay() { playing = false; }

    public void stopPlay() { playing = false; }
}
