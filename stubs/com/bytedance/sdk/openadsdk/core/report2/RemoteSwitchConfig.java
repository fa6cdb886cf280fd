// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report2.RemoteSwitchConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2;

public class RemoteSwitchConfig {
    public static boolean isSwitchOn(String p0, double p1) { return false; }
}
