// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.a.a, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.a;

public class a {
    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object p0, Class<T> p1, T p2) {
        return p1 != null && p1.isInstance(p0) ? (T) p0 : p2;
    }
    public <T> T call(int p0, com.bykv.vk.openvk.api.proto.ValueSet p1, Class<T> p2) { return null; }
    public <T> T applyFunction(int p0, android.util.SparseArray<Object> p1, Class<T> p2) { return null; }
    public com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
}
