// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.stats.ReportEvent, which this repository does not hold: only the members its callers use.
// The stats classes implement it as the payload that writes itself into a report's JSON (toJson or fillJson, by version: writeTo calls both);
// the video reporter's report (ad, ad type, params and one payload) is StatsReport, which implements it too.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public interface ReportEvent<T extends ReportEvent> {
    default void fillJson(JSONObject p0) { }
    default String getAdTypeName() { return null; }
    default JSONObject getParams() { return null; }
    default T getStats() { return null; }
    default boolean isReportable() { return false; }
    default void setAutoPlay(boolean p0) { }
    default void toJson(JSONObject p0) { }
    default void writeTo(JSONObject p0) { toJson(p0); fillJson(p0); }
    public static class AdModel {
    }
    default com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return null; }
}
