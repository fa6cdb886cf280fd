// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashCacheLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.source.loader;

public class SplashCacheLoader {
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData p0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult p0) { }
    public SplashCacheLoader() { }
    public SplashCacheLoader(Object p0) { }
}
