// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.ServiceProvider, which this repository does not hold: only the members its callers use. No log service is plugged in, so it hands out none.
package com.bytedance.sdk.openadsdk.core;

import app.logging.Logger;

public class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
    private Logger logger;

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }
}
