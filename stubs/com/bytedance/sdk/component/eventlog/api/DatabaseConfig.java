// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.DatabaseConfig, which this repository does not hold: a session's database settings.
package com.bytedance.sdk.component.eventlog.api;

public class DatabaseConfig {
}
