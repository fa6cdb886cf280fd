// Stand-in for the SDK class com.kwad.sdk.utils.AdTrackConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AdTrackConfig {
    public AdTrackConfig() {
    }
    public static java.lang.String resolveUrl(android.content.Context p0, java.lang.String p1, boolean p2) { return null; }
    public static class AdTrackConfigItem {
        public AdTrackConfigItem() {
        }
    }
}
