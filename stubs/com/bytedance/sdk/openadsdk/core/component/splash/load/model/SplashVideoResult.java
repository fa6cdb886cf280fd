// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashVideoResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashVideoResult {
    public int getCountDown() { return 0; }
    public com.bytedance.sdk.openadsdk.core.image.loader.LoaderConfig getPageConfig() { return null; }
}
