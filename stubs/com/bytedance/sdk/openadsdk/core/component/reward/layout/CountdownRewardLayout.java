// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownRewardLayout, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import java.util.concurrent.atomic.AtomicInteger;

public class CountdownRewardLayout {
    public AtomicInteger getCountdown() { return null; }
    public boolean hasStarted() { return false; }
    public Object isDialogShowing() { return null; }
    public boolean isExpanded() { return false; }
    public Object onCountdownFinished() { return null; }
    public Object onVideoPaused() { return null; }
    public Object onWindowChanged() { return null; }
    public Object setDialogShowing(boolean p0) { return null; }
    public void setMiddleVisibility(int p0) { }
    public Object setMute(boolean p0) { return null; }
    public Object setRemainSeconds(int p0) { return null; }
}
