// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.AdClickHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class AdClickHandler {
    public static void handleClick(android.content.Context p0, Object p1) { }
}
