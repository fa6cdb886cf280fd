// Stand-in for the SDK class com.kwad.framework.config.DebugConfig, which the first commit lacks: only the members its callers use.
package com.kwad.framework.config;

public class DebugConfig {
    public static boolean isDebug;
    public DebugConfig() {
    }
}
