// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashEventHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashEventHandler {
    public boolean isConsumed() { return false; }
    public void setAd(Object p0) { }
    public void release() { }
    public void setCardListener(com.bytedance.sdk.openadsdk.splash.event.SplashCardEventSender p0) { }
}
