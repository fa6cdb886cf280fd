// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.ats.SharedPrefs, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class SharedPrefs {
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getStore(String a0) { return null; }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
