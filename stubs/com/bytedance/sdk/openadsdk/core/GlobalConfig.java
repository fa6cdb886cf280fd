// Stand-in for the bundled ad SDK's global configuration (AdSdkManager.getGlobalConfig()), which this repository lacks: holds the plug-in policy entry, none until one is set.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.plugin.config.model.ConfigEntry;

public class GlobalConfig {
    private ConfigEntry policy;
    public ConfigEntry getPolicy() { return policy; }
    public void setPolicy(ConfigEntry policy) { this.policy = policy; }
}
