// Stand-in for the SDK class com.kwad.components.ad.splashscreen.config.SplashConfig, which this repository lacks: the config items of one ad type; only the members its callers use.
package com.kwad.components.ad.splashscreen.config;

public final class SplashConfig {
    public static void init() {
    }
}
