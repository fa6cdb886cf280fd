// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdSdkConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkConfig extends java.util.HashMap<String, Object> {
    public static String getAppId() { return null; }
    private final com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController privacyController = new com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController();
    public com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController getPrivacyController() { return privacyController; }
    public String getDefaultPageName() { return null; }
    public String getWebConfig() { return null; }
    public int getOpenMode() { return 0; }
    public String getDeviceId() { return null; }
    public boolean isDebugEnabled() { return false; }
    public boolean isTrackingEnabled() { return false; }
    public boolean isNetworkMatched(int networkType) { return false; }
    public boolean isAdIdEnabled() { return false; }
}
