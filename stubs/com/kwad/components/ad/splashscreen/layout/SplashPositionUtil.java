// Stand-in for the SDK class com.kwad.components.ad.splashscreen.layout.SplashPositionUtil, which this repository lacks: which corner
// the splash skip button takes (position 0, the default, is the right one).
package com.kwad.components.ad.splashscreen.layout;

import com.kwad.sdk.core.response.model.AdInfo;

public class SplashPositionUtil {
    public static boolean isRightPosition(AdInfo adInfo) {
        return adInfo == null || adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipButtonPosition == 0;
    }
}
