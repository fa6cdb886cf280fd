/*
 * Service registry that, when the class loads, maps ActivityModuleA to one LifecycleImpl at index
 * 0. getMap returns that same static map, so changes made through it reach every caller.
 */
package com.quararo.lifecycle;

import app.core.sdk.common.service.ServiceMap;
import sdk.analytics.tracker.ActivityModuleA;
import app.sdk.lifecycle.impl.LifecycleImpl;

import android.util.SparseArray;

import java.util.HashMap;

public final class RouterRegistryA implements ServiceMap {
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();
    // Maps each service type to its implementations by index.
    static {
        SparseArray<Object> sub = new SparseArray<>();
        // Index 0 is the only entry, so a lookup at any other index finds nothing.
        sub.put(0, new LifecycleImpl());
        services.put(ActivityModuleA.class, sub);
    }
    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
