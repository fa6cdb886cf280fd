// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.preference.PreferenceStore, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.preference;

public class PreferenceStore {
    public android.content.SharedPreferences getSharedPreferences(String p0) { return null; }
}
