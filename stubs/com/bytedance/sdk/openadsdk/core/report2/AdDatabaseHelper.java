// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.report2.AdDatabaseHelper, which this repository does not hold: the database settings of the ad event log's session; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2;

import com.bytedance.sdk.component.eventlog.api.DatabaseConfig;

public class AdDatabaseHelper extends DatabaseConfig {
    public static final AdDatabaseHelper INSTANCE = new AdDatabaseHelper();
}
