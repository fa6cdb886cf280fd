// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.ImageBlur, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class ImageBlur {
    public static android.graphics.Bitmap blur(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, android.graphics.Bitmap p1, int p2) { return null; }
}
