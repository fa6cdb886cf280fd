// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.NetworkClient, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class NetworkClient {
    public static com.bytedance.sdk.component.storage.kv.PreferenceStore newRequest(String p0) { return new com.bytedance.sdk.component.storage.kv.PreferenceStore(); }
    private static final java.util.Map<String, com.bytedance.sdk.component.prefs.store.PreferenceStore> STORES = new java.util.concurrent.ConcurrentHashMap<>();
    public static com.bytedance.sdk.component.prefs.store.PreferenceStore getStore(String p0) {
        String key = p0 == null ? "" : p0;
        com.bytedance.sdk.component.prefs.store.PreferenceStore store = STORES.get(key);
        if (store == null) {
            store = new com.bytedance.sdk.component.prefs.store.PreferenceStore();
            STORES.put(key, store);
        }
        return store;
    }
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getPreferenceStore(Object p0) { return null; }
    public static int getDefaultType() { return 1; }
}
