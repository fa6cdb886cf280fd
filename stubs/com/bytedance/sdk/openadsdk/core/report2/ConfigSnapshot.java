// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.report2.ConfigSnapshot, which this repository does not hold: the event log's settings taken from the SDK settings; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2;

import com.bytedance.sdk.component.eventlog.api.config.LogConfig;

public class ConfigSnapshot extends LogConfig {
    private final Object settings;

    public ConfigSnapshot(Object settings) {
        this.settings = settings;
    }
}
