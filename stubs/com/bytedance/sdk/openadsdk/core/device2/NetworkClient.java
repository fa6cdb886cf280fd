// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.NetworkClient, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class NetworkClient {
    public static com.bytedance.sdk.component.storage.kv.PreferenceStore newRequest(String p0) { return new com.bytedance.sdk.component.storage.kv.PreferenceStore(); }
    public com.bytedance.sdk.component.prefs.store.PreferenceStore getStore(String p0) { return null; }
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getPreferenceStore(Object p0) { return null; }
}
