// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.stats.ReportEvent, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public interface ReportEvent<T> {
    default void fillJson(JSONObject p0) { }
    default String getAdTypeName() { return null; }
    default JSONObject getParams() { return null; }
    default Object getStats() { return null; }
    default boolean isReportable() { return false; }
    default void setAutoPlay(boolean p0) { }
    default void toJson(JSONObject p0) { }
    public static class AdModel {
    }
    default String getAdModel() { return null; }
}
