/*
 * Holds a static map from service interface types to index-keyed implementations and hands that
 * map out through ServiceMap. The map is filled once, when the class loads, so every caller of
 * getMap sees the same registrations.
 */
package com.base.ui;

import app.core.module.impl.ModuleServiceImpl;
import app.core.sdk.common.service.ServiceMap;
import app.core.sdk.base.registry.service.ModuleService;

import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceMap {
    // service type -> implementations by index
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        SparseArray<Object> internal = new SparseArray<>();
        // Index 0 holds the only registered ModuleService implementation. getMap returns the live
        // map rather than a copy, so any change a caller makes is shared by all callers.
        internal.put(0, new ModuleServiceImpl());
        services.put(ModuleService.class, internal);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
