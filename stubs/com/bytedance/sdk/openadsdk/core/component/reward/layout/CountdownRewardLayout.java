// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownRewardLayout, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import java.util.concurrent.atomic.AtomicInteger;

// The countdown page's layout state: the seconds left (started once first set), the retain dialog, expansion and mute.
public class CountdownRewardLayout extends RewardLayoutBase {
    private final AtomicInteger countdown = new AtomicInteger(0);
    private boolean started;
    private boolean dialogShowing;
    private boolean expanded;
    private boolean mute;
    private boolean paused;
    public CountdownRewardLayout() { }
    public CountdownRewardLayout(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean flag,
                                 com.bytedance.sdk.openadsdk.core.report.AdTimingReporter timer,
                                 com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout top) { }
    public AtomicInteger getCountdown() { return countdown; }
    public boolean hasStarted() { return started; }
    public boolean isDialogShowing() { return dialogShowing; }
    public boolean isExpanded() { return expanded; }
    public void onCountdownFinished() { countdown.set(0); }
    public void onVideoPaused() { paused = true; }
    public void onWindowChanged() { paused = false; }
    public void setDialogShowing(boolean p0) { dialogShowing = p0; }
    public void setMiddleVisibility(int p0) { }
    public void setMute(boolean p0) { mute = p0; }
    public void setRemainSeconds(int p0) { countdown.set(Math.max(0, p0)); started = true; }
}
