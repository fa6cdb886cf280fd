// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdStatsRecorder, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

public class AdStatsRecorder {
    private static final PreferenceStore STORE = new PreferenceStore();

    public static PreferenceStore getStore() {
        return STORE;
    }
    public static com.bytedance.sdk.openadsdk.core.AdStatsRecorder getInstance() { return null; }
    public boolean getBoolean(String p0, boolean p1) { return false; }
    public Object putLong(String p0, long p1) { return null; }
    public Object putString(String p0, String p1) { return null; }
    public String getString(String p0, String p1) { return null; }
    public void putBoolean(String p0, boolean p1) { }
    public void record(String key, boolean value) { putBoolean(key, value); }
    public static com.bytedance.sdk.component.store.prefs.PreferenceStore getPreferences() { return null; }
    public long getLong(String p0, long p1) { return p1; }
}
