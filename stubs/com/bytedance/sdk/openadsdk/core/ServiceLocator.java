// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ServiceLocator, which this repository lacks: keeps services put under a key and a type, and hands them back.
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private static String key(String p0, Class p1) { return p0 + "#" + (p1 == null ? "" : p1.getName()); }

    public static <T> T getService(String p0, Class<T> p1) { return get(p0, p1); }

    public static void put(String p0, Object p1, Class p2) {
        if (p1 == null) SERVICES.remove(key(p0, p2)); else SERVICES.put(key(p0, p2), p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String p0, Class<T> p1) {
        Object o = SERVICES.get(key(p0, p1));
        return p1 != null && p1.isInstance(o) ? (T) o : null;
    }
}
