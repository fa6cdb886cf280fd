// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.flow.SplashFlow, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.flow;

public class SplashFlow<I, R> {
    public void finish() { }
    public void proceed() { }
}
