// Stand-in for the Baidu mobads SDK: its native video view (a plain placeholder that plays nothing).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private boolean playing;

    public XNativeView(Context context) {
        super(context);
    }

    /**
     * Only sets the flag and plays nothing, unlike the real view, which plays the ad's video.
     */
    public void render() { playing = true; }

    public void pause() { playing = false; }

    public boolean isPlaying() { return playing; }

    public void setNativeItem(NativeResponse item) { }

    public void setVideoMute(boolean mute) { }

    public void setShowProgress(boolean show) { }

    public void setProgressBarColor(int color) { }

    public void setProgressBackgroundColor(int color) { }

    public void setProgressHeightInDp(int height) { }

    public void setNativeVideoListener(INativeVideoListener listener) { }
}
