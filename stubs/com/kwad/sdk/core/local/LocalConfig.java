// Stand-in for the SDK class com.kwad.sdk.core.local.LocalConfig, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.local;

public class LocalConfig {
    public LocalConfig() {
    }
    public static boolean isPrefetchEnabled() { return false; }
    public static void saveTemplateState(java.lang.Object p0, java.lang.Object p1) { }
}
