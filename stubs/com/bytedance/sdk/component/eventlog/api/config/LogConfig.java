// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.config.LogConfig, which this repository does not hold: the event log's settings as the upload side reads them; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.config;

public class LogConfig {
}
