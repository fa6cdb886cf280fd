// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownController, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountDownController {
    public void stop() { }
    public void setPaused(boolean p0) { }
    public void resume() { }
}
