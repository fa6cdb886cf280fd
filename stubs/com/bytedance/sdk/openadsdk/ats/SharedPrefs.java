// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.ats.SharedPrefs, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;
import com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo;
import android.location.Location;

public class SharedPrefs {
    private static final java.util.Map<String, com.bytedance.sdk.component.storage.prefs.PreferenceStore> STORES = new java.util.concurrent.ConcurrentHashMap<>();
    // Opens the in-memory store of that name.
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getStore(String a0) { return STORES.computeIfAbsent(String.valueOf(a0), n -> new com.bytedance.sdk.component.storage.prefs.PreferenceStore()); }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.String p1, int p2) { return p0 == null ? null : p0.getSharedPreferences(p1, p2); }
    private static final java.util.Map<String, LocationInfo> NAMED = new java.util.concurrent.ConcurrentHashMap<>();
    public static LocationInfo get(String p0) { return NAMED.computeIfAbsent(String.valueOf(p0), n -> new LocationInfo()); }
}
