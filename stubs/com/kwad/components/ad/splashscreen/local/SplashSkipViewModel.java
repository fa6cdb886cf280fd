// Stand-in for the SDK class com.kwad.components.ad.splashscreen.local.SplashSkipViewModel, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel {
    public java.lang.Object skipSecond;
    public SplashSkipViewModel() {
    }
}
