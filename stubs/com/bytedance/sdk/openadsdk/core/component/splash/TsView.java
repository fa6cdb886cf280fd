// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.TsView, which this repository lacks:
// the splash ad's view, a plain frame that holds the listeners its caller hands it and draws nothing of its own.
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView;
import com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class TsView extends FrameLayout {
    public interface AttachedToWindowListener { }

    private AttachedToWindowListener attachedToWindowListener;
    private View.OnClickListener skipListener;
    private View.OnClickListener voiceViewListener;
    private int countDownTime;
    private boolean showSuccess;

    public TsView(Context context, String slotId, AdModel ad) {
        super(context);
    }

    public void setAttachedToWindowListener(AttachedToWindowListener p0) { attachedToWindowListener = p0; }
    public void setAdlogoViewVisibility(int p0) { }
    public CountDownView getCountDownView() { return null; }
    public void setCountDownTime(int p0) { countDownTime = p0; }
    public void setVideoViewVisibility(int p0) { }
    public void setVoiceViewImageDrawable(Drawable p0) { }
    public void setVoiceViewListener(View.OnClickListener p0) { voiceViewListener = p0; }
    public void setSkipIconVisibility(int p0) { }
    public void setSlideUpTouchListener(View.OnTouchListener p0) { setOnTouchListener(p0); }
    public void setIsShowSuccess(boolean p0) { showSuccess = p0; }
    public View getDislikeView() { return null; }
    public void setSkipListener(View.OnClickListener p0) { skipListener = p0; }
    public void setCountDownViewPosition(AdModel p0) { }
    public void render(AdModel p0) { }
    public void bindClickArea(int p0, AdClickHandler p1) { }
}
