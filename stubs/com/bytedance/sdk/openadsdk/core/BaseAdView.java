// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.BaseAdView, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginCallDispatcher;

/**
 * Only init and setAdType keep state: the initialized flag and the ad type. Every other method
 * does nothing or returns null or false.
 */
public class BaseAdView {
    private boolean initialized;

    public boolean isInitialized() { return initialized; }

    public void init(Context context, PluginValueSet values, PluginCallDispatcher dispatcher) {
        initialized = true;
    }
    public void setAdPaused(boolean p0) { }
    public java.util.Map getExtraParams() { return null; }
    public void setup(boolean p0) { }
    public boolean isSilentMode() { return false; }
    public void setInteractionType(int p0) { }
    public void addStatusCallback(com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback p0) { }
    public void addStatusCallback(com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback p0, boolean p1) { }
    public void addLogListener(int p0, com.bytedance.sdk.openadsdk.core.action.log.listener.AdLogListener p1) { }
    public void release() { }
    public void prepare() { }
    public void setActivity(android.app.Activity p0) { }
    public void handleMsg(android.os.Message p0) { }
    public void bindAd(com.bytedance.sdk.openadsdk.core.settings.AdModel p0, boolean p1) { }
    private int adType;
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
}
