// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.preference.PreferenceStore, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.preference;

public class PreferenceStore {
    public android.content.SharedPreferences getSharedPreferences(String p0) { return null; }
}
