// Stand-in for the ad SDK class com.bytedance.sdk.component.storage.prefs.PreferenceStore, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class PreferenceStore {
    public String getString(String a0, String a1) { return null; }
    public Object putString(String a0, String a1) { return null; }
    public java.util.Set<String> getStringSet(String a0, java.util.HashSet a1) { return null; }
    public int getInt(String a0, int a1) { return 0; }
    public Object putInt(String a0, int a1) { return null; }
    public Object putStringSet(String a0, java.util.HashSet a1) { return null; }
}
