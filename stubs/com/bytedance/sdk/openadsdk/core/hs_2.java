// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.hs_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class hs_2 {
    public static boolean s(com.bytedance.sdk.component.widget.SSWebView a0, int a1, int a2) { return false; }
}
