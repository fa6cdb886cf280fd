// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.stats.ReportEvent, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats;

public interface ReportEvent {
    default void fillJson(org.json.JSONObject a0) {}
    default void toJson(org.json.JSONObject a0) {}
}
