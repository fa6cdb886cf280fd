// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.plugin.PluginResult, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class PluginResult {
    public PluginValueSet getValueSet() { return null; }
    public boolean isSuccess() { return false; }
}
