// Stand-in for the SDK class com.kwad.components.ad.splashscreen.layout.SplashPositionUtil, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.layout;

public class SplashPositionUtil {
    public SplashPositionUtil() {
    }
    public static boolean isRightPosition(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
