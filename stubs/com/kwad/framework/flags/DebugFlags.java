// Stand-in for the SDK class com.kwad.framework.flags.DebugFlags, which this repository lacks: only the members its callers use.
package com.kwad.framework.flags;

public class DebugFlags {
    public static boolean isDebug;
    public DebugFlags() {
    }
}
