// Stand-in for the SDK class com.kwad.components.ad.splashscreen.SplashUtils, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen;

public class SplashUtils {
    public SplashUtils() {
    }
}
