// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdSdkManager, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() { return null; }
    public java.util.Map<String,Object> getConfig() { return null; }
    public boolean isPlayEnabled() { return false; }
}
