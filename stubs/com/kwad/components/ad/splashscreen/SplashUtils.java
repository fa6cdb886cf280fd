// Stand-in for the SDK class com.kwad.components.ad.splashscreen.SplashUtils, which this repository lacks: reads the splash settings of an ad.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public class SplashUtils {
    public static boolean isFullScreenClickEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }
}
