// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdSdk, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private static TTAdConfig config;

    public static TTAdManager getAdManager() { return MANAGER; }

    public static void init(android.content.Context context, TTAdConfig adConfig) { config = adConfig; }

    public static boolean isInitSuccess() { return config != null; }
}
