// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.data.SplashAdData, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.data;

public class SplashAdData {
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getModel() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdResponse getResponse() { return null; }
}
