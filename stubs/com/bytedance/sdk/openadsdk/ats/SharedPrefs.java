// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.SharedPrefs, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class SharedPrefs {
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
