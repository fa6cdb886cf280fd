// Stand-in for the SDK class com.kwad.components.ad.common.CommonAdConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.common;

public class CommonAdConfig {
    public CommonAdConfig() {
    }
    public static void init() { }
}
