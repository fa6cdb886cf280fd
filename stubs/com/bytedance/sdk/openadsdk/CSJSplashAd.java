// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.CSJSplashAd, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.api.client.splash.SplashAdWrapper;

public class CSJSplashAd {
    public static class SplashAdListener {
        public void onSplashAdClick(SplashAdWrapper p0) { }
        public void onSplashAdClose(SplashAdWrapper p0, int p1) { }
        public void onSplashAdShow(SplashAdWrapper p0) { }
    }
    public static class SplashCardListener {
        public void onSplashCardClick() { }
        public void onSplashCardClose() { }
        public void onSplashCardReadyToShow(SplashAdWrapper p0) { }
    }
}
