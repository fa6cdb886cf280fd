// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.RippleParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class RippleParams {
    public static void report(int p0, Object p1, String p2, int p3) { }
}
