// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.playback.v, which this repository lacks: a plain class with only the members its callers use (x() names the image cache folder).
package com.bytedance.sdk.openadsdk.playback;

public class v {
    public static String x() {
        android.content.Context context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        return context == null ? "" : context.getCacheDir().getPath();
    }
}
