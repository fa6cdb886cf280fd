// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView, which this repository lacks: a plain class with only the members its callers use.
// The native ad's video view: here a plain frame that holds its listeners and play settings and plays nothing; a click on it goes to its creative-click listener.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {
    public interface CreativeClickListener {
        void onClick(View view, int type);
    }
    public interface ControllerStatusCallback {
        void onStatusChanged(boolean isPlayComplete, long playPosition, long totalPlayDuration, long duration, boolean isCompleted, boolean isFillNative);
    }

    private CreativeClickListener creativeClickListener;
    private ControllerStatusCallback statusCallback;
    private boolean autoPlay;
    private boolean quiet;

    public NativeVideoTsView(Context context, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean p2, boolean p3, String tag, boolean p5, boolean p6) {
        super(context);
    }
    public void setVideoAdClickListenerTTNativeAd(Object p0) { }
    public void setVideoAdLoadListener(Object p0) { }
    public void setVideoAdInteractionListener(Object p0) { }
    public void setIsAutoPlay(Object p0) { autoPlay = Boolean.TRUE.equals(p0); }
    public void setIsQuiet(Object p0) { quiet = Boolean.TRUE.equals(p0); }
    public void setAdCreativeClickListener(CreativeClickListener listener) { creativeClickListener = listener; }
    public void setControllerStatusCallBack(ControllerStatusCallback callback) { statusCallback = callback; }
    public void onAdClick() { if (creativeClickListener != null) creativeClickListener.onClick(this, 0); }
    public void play(long p0, boolean p1, boolean p2) { }
    public void release() { removeAllViews(); }
}
