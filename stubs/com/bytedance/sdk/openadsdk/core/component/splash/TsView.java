// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.TsView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public interface TsView {
    default void setAttachedToWindowListener(Object p0) { }
    default void setAdlogoViewVisibility(int p0) { }
    default com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView getCountDownView() { return null; }
    default void setCountDownTime(int p0) { }
    default void setVideoViewVisibility(int p0) { }
    default void setVoiceViewImageDrawable(android.graphics.drawable.Drawable p0) { }
    default Object setVoiceViewListener(Object p0) { return null; }
    default void setSkipIconVisibility(int p0) { }
    default android.view.ViewParent getParent() { return null; }
    default void removeAllViews() { }
    default int getChildCount() { return 0; }
    default android.view.View getChildAt(int p0) { return null; }
    default void removeView(android.view.View p0) { }
    default void setSlideUpTouchListener(Object p0) { }
    default void addView(com.bytedance.sdk.openadsdk.core.EmptyView p0) { }
    default void setIsShowSuccess(boolean p0) { }
    default Object getDislikeView() { return null; }
    default Object setSkipListener(Object p0) { return null; }
    default void setCountDownViewPosition(Object p0) { }
    default void render(Object p0) { }
    default void bindClickArea(int p0, com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler p1) { }
}
