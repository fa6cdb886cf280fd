// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.CacheStore, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class CacheStore {
    public static com.bytedance.sdk.openadsdk.core.device2.CacheStore getInstance(String p0) { return null; }
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getStore(String p0) { return null; }
    public String getString(String p0, String p1) { return null; }
    public Object putString(String p0, String p1) { return null; }
}
