// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.util.DislikeHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike.util;

public class DislikeHelper {
    public static com.bytedance.sdk.openadsdk.core.dislike.util.DislikeHelper getInstance() { return null; }
    public float toPx(android.content.Context p0, float p1) { return 0f; }
}
