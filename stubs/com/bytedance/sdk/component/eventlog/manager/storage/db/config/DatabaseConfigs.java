// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.manager.storage.db.config.DatabaseConfigs, which this repository does not hold.
package com.bytedance.sdk.component.eventlog.manager.storage.db.config;

public class DatabaseConfigs {
    public static final com.bytedance.sdk.component.eventlog.api.DatabaseConfig DEFAULT = new com.bytedance.sdk.component.eventlog.api.DatabaseConfig();
}
