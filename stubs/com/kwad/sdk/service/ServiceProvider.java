// Stand-in for the SDK class com.kwad.sdk.service.ServiceProvider, which this repository lacks: a registry of the SDK's services, empty here.
package com.kwad.sdk.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context sContext;

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static Context getContext() {
        return sContext;
    }

    // The context the host hands to the SDK's init.
    public static Context getAppContext() {
        return sContext != null ? sContext : com.kwad.sdk.api.KsAdSDK.getContext();
    }

    public static void reportSdkCaughtException(Throwable t) {
    }
}
