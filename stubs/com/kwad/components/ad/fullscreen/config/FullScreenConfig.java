// Stand-in for the SDK class com.kwad.components.ad.fullscreen.config.FullScreenConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.fullscreen.config;

public class FullScreenConfig {
    public FullScreenConfig() {
    }
    public static void init() { }
}
