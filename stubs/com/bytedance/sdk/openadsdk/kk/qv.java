// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.qv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class qv {
    private final android.util.SparseArray<Object> values;
    private int type;
    private Class<?> returnType;

    private qv(android.util.SparseArray<Object> values) {
        this.values = values;
    }

    /** A builder of the values handed to the host. */
    public static qv vf() { return new qv(new android.util.SparseArray<Object>()); }

    /** A builder that goes on from the given values. */
    @SuppressWarnings("unchecked")
    public static qv vf(android.util.SparseArray p0) { return new qv(p0 != null ? p0 : new android.util.SparseArray<Object>()); }

    public qv vf(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public qv vf(int type) {
        this.type = type;
        return this;
    }

    public qv vf(Class<?> returnType) {
        this.returnType = returnType;
        return this;
    }

    public android.util.SparseArray<Object> s() { return values; }
}
