// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.qv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public interface qv {
    default boolean m() { return false; }
    default void s(String p0) { }
    default void vf(org.json.JSONObject p0, String p1) { }
    default org.json.JSONObject vf() { return null; }
    default void vf(android.app.Activity p0, String[] p1, com.bytedance.sdk.openadsdk.core.fc.qv.x p2) { }
    default boolean vf(android.content.Context p0, String p1) { return false; }
    default void vf(int p0, String p1, java.util.Map<String, Object> p2, com.bytedance.sdk.openadsdk.core.fc.qv.cy p3) { }
    default void vf(String p0, byte[] p1, String p2, com.bytedance.sdk.openadsdk.core.fc.qv.cy p3) { }
    default android.app.AlertDialog vf(android.app.Activity p0, boolean p1, com.bytedance.sdk.openadsdk.core.fc.qv.vf p2) { return null; }
    default void vf(java.lang.ref.WeakReference<android.content.Context> p0, boolean p1, com.bytedance.sdk.openadsdk.core.fc.qv.vf p2) { }
    default boolean vf(String p0) { return false; }
    default com.bytedance.sdk.openadsdk.core.fc.qv.uv s() { return null; }
    default void vf(com.bytedance.sdk.openadsdk.core.fc.qv.ei p0, boolean p1) { }
    default String vf(boolean p0) { return null; }
    default boolean s(Object p0, Object p1) { return false; }
    default boolean s(com.ss.android.vf.vf.m.m p0, com.ss.android.socialbase.downloader.uv.m p1) { return false; }
    default boolean vf(com.ss.android.vf.vf.m.m p0, com.ss.android.socialbase.downloader.uv.m p1) { return false; }
    default boolean vf(com.ss.android.vf.vf.m.m p0) { return false; }
}
