// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.a.a, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.a;

public class a {
    public static String objectValue(Object p0, Class p1, Object p2) { return null; }
    public Object call(int p0, com.bykv.vk.openvk.api.proto.ValueSet p1, Class p2) { return null; }
    public Object applyFunction(int p0, android.util.SparseArray p1, Class p2) { return null; }
    public com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
}
