/*
 * Provides, through ServiceMap, one static map from a service class to a SparseArray of its
 * implementations. It is filled once in the static initializer, with AnalyticsServiceImpl stored
 * at index 0 under AnalyticsTracker.
 */
package com.client.registry;

import app.core.sdk.common.service.ServiceMap;
import sdk.analytics.tracker.AnalyticsTracker;
import app.analytics.core.AnalyticsServiceImpl;

import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceMap {
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new AnalyticsServiceImpl());
        services.put(AnalyticsTracker.class, sparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // The shared static map itself is returned, so any change a caller makes is seen by every
        // user.
        return services;
    }
}
