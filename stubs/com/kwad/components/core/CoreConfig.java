// Stand-in for the SDK class com.kwad.components.core.CoreConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.core;

public class CoreConfig {
    public static boolean integratedMode;
    public static boolean isDebug;
    public CoreConfig() {
    }
}
