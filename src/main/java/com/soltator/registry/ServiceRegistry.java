/*
 * Provides a fixed service map that registers one LifecycleServiceImpl under ActivityModuleE at
 * index 0.
 */
package com.soltator.registry;

import social.agent.LifecycleServiceImpl;
import sdk.analytics.tracker.ActivityModuleE;
import app.sdk.base.common.service.ServiceMapProvider;

import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceMapProvider {

    /**
     * Filled once when the class loads. getMap returns this same map, so a change made by one
     * caller is seen by every later caller.
     */
    private final static HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        SparseArray<Object> serviceSparseArray = new SparseArray<>();
        serviceSparseArray.put(0, new LifecycleServiceImpl());
        services.put(ActivityModuleE.class, serviceSparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
