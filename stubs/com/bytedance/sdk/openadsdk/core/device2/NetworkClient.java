// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.NetworkClient, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class NetworkClient {
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore newRequest(String a0) { return null; }
}
