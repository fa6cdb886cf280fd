// Stand-in for the SDK class com.kwad.components.ad.fullscreen.config.FullScreenConfig, which this repository lacks: the config items of one ad type; only the members its callers use.
package com.kwad.components.ad.fullscreen.config;

public final class FullScreenConfig {
    public static void init() {
    }
}
