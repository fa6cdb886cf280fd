// Stand-in for the SDK class com.kwad.components.ad.splashscreen.config.SplashConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.config;

public class SplashConfig {
    public SplashConfig() {
    }
    public static void init() { }
}
