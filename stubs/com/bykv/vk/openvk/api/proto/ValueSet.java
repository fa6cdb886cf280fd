// Stands in for the ad SDK class com.bykv.vk.openvk.api.proto.ValueSet, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class ValueSet {
    public <T> T objectValue(int p0, Class<T> p1) { return null; }
    public SparseArray<Object> sparseArray() { return null; }
    public String stringValue(int p0) { return null; }
}
