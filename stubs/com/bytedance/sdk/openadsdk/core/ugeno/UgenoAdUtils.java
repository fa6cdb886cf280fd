// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoAdUtils {
    public static void render(String p0, String p1, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback p2) { }
}
