/*
 * Service registry that, when the class loads, maps SessionStarter to one SolarAttributionAdapter
 * at index 0. getMap returns that same static map, so changes made through it reach every caller.
 */
package com.quararo.attribution;

import app.core.sdk.common.service.ServiceMap;
import sdk.analytics.tracker.SessionStarter;

import OO0O.OOOO.o00ooo0o.attribution.SolarAttributionAdapter;

import android.util.SparseArray;

import java.util.HashMap;

public final class RouterRegistryB implements ServiceMap {
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();
    // Maps each service type to its implementations by index.
    static {
        SparseArray<Object> sub = new SparseArray<>();
        // Index 0 is the only entry, so a lookup at any other index finds nothing.
        sub.put(0, new SolarAttributionAdapter());
        services.put(SessionStarter.class, sub);
    }
    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
