// Stand-in for the SDK class com.kwad.components.core.CoreConfig, which this repository lacks: whether the SDK runs as a debug build (never here) and whether its offline components ship inside the host (they don't).
package com.kwad.components.core;

public class CoreConfig {
    public static boolean isDebug = false;
    public static boolean integratedMode = false;
}
