// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.cy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class cy {
    private boolean success;
    private int code;
    private android.util.SparseArray<Object> data;

    /** A builder of one plugin event (success, code, the plugin's values). */
    public static cy vf() { return new cy(); }

    public cy vf(boolean success) {
        this.success = success;
        return this;
    }

    public cy vf(int code) {
        this.code = code;
        return this;
    }

    public cy vf(android.util.SparseArray<Object> data) {
        this.data = data;
        return this;
    }

    public android.util.SparseArray<Object> s() {
        android.util.SparseArray<Object> values = data != null ? data.clone() : new android.util.SparseArray<Object>();
        values.put(0, success);
        values.put(1, code);
        return values;
    }
    public static String s(String p0) { return null; }
    public static Object vf(java.io.File p0) { return null; }
}
