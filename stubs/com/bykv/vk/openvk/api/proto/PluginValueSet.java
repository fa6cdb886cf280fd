// Stands in for the ad SDK class com.bykv.vk.openvk.api.proto.PluginValueSet, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;
import org.json.JSONObject;

public class PluginValueSet {
    public boolean booleanValue(int p0) { return false; }
    public int intValue(int p0, int p1) { return p1; }
    public String stringValue(int p0, String p1) { return p1; }
    public <T> T objectValue(int p0, Class<T> p1) { return null; }
    public SparseArray<Object> sparseArray() { return null; }
    public String stringValue(int p0) { return stringValue(p0, null); }
    public int intValue(int p0) { return intValue(p0, 0); }
    public <T> T arrayValue(int p0, Class<T> p1) { return objectValue(p0, p1); }
}
