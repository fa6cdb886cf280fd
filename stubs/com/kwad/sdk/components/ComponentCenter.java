// Stand-in for the SDK class com.kwad.sdk.components.ComponentCenter, which this repository lacks: a registry of the SDK's components by type; only the members its callers use.
package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentCenter {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T component) {
        if (type != null && component != null) {
            COMPONENTS.put(type, component);
        }
    }

    public static <T> T get(Class<T> type) {
        return type.cast(COMPONENTS.get(type));
    }

    public static <T> T getComponent(Class<T> type) {
        return get(type);
    }
}
