// Stand-in for the SDK class com.kwad.framework.config.DebugConfig, which this repository lacks: whether the SDK runs as a debug build (never here).
package com.kwad.framework.config;

public class DebugConfig {
    public static boolean isDebug = false;
}
