// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkContext, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkContext {
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkContext getInstance() { return null; }
    public int getDailyLoadLimit() { return 0; }
}
