// Stand-in for the SDK class com.kwad.framework.config.DebugFlags, which this repository lacks: only the members its callers use.
package com.kwad.framework.config;

public class DebugFlags {
    public static boolean isDebug;
    public DebugFlags() {
    }
}
