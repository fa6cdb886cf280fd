// Stand-in for the SDK class com.kwad.components.ad.common.CommonAdConfig, which this repository lacks: the config items of one ad type; only the members its callers use.
package com.kwad.components.ad.common;

public final class CommonAdConfig {
    public static void init() {
    }
}
