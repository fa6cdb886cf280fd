// Stand-in for the ad SDK class com.bytedance.sdk.component.store.prefs.PreferenceStore, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.store.prefs;

public class PreferenceStore {
    public Object putString(String a0, String a1) { return null; }
    public String getString(String a0, String a1) { return null; }
    public int getInt(String p0, int p1) { return 0; }
    public long getLong(String p0, long p1) { return p1; }
    public void putInt(String p0, int p1) { }
}
