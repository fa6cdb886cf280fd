// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.client.splash.SplashAdWrapper, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.client.splash;

public class SplashAdWrapper {
    public SplashAdWrapper(Object p0) { }
}
