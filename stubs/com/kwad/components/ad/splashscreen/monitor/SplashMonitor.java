// Stand-in for the SDK class com.kwad.components.ad.splashscreen.monitor.SplashMonitor, which this repository lacks: the SDK's splash
// reports, which go nowhere here.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();

    public static SplashMonitor getInstance() {
        return INSTANCE;
    }

    public void onSkipClicked(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
    }
}
