// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdSdk, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }
}
