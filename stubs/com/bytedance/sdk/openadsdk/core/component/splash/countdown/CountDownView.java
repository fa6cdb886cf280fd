// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountDownView {
    public Object setCountdownListener(com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownListener p0) { return null; }
    public void setPaused(boolean p0) { }
    public void start() { }
    public android.view.View getView() { return null; }
}
