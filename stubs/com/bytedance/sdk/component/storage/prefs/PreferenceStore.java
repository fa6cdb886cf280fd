// Stands in for the ad SDK class com.bytedance.sdk.component.storage.prefs.PreferenceStore, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class PreferenceStore {
    public Object clear() { return null; }
    public boolean getBoolean(String p0, boolean p1) { return false; }
    public int getInt(String p0, int p1) { return 0; }
    public long getLong(String p0, long p1) { return 0L; }
    public float getFloat(String p0, float p1) { return p1; }
    public String getString(String p0, String p1) { return null; }
    public void putBoolean(String p0, boolean p1) { }
    public Object putInt(String p0, int p1) { return null; }
    public void putLong(String p0, long p1) { }
    public void putString(String p0, String p1) { }
    public void remove(String p0) { }
    public java.util.Set<String> getStringSet(String a0, java.util.Set a1) { return null; }
    public Object putStringSet(String a0, java.util.Set a1) { return null; }
}
