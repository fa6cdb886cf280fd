// Stand-in for the SDK class com.kwad.components.ad.splashscreen.local.SplashLocalInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalInfo {
    public int count;
    public long timestamp;
    public SplashLocalInfo() {
    }
}
