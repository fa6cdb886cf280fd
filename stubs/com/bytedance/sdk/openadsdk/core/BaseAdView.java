// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.BaseAdView, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginCallDispatcher;

public class BaseAdView {
    private boolean initialized;

    public boolean isInitialized() { return initialized; }

    public void init(Context context, PluginValueSet values, PluginCallDispatcher dispatcher) {
        initialized = true;
    }
}
