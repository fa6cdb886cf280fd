// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.init.PitayaInitializer, which this repository lacks: the Pitaya plug-in engine is not rebuilt, so starting it does nothing.
package com.bytedance.sdk.openadsdk.core.pitaya.init;

public class PitayaInitializer {
    public static void initialize() { }
}
