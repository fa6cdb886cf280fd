// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ServiceLocator, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ServiceLocator {
    public static com.bytedance.sdk.openadsdk.bridge.adapter.listener.EventListener2 getService(String p0, Class p1) { return null; }
    public static void put(String p0, Object p1, Class p2) { }
    public static <T> T get(String p0, Class<T> p1) { return null; }
}
