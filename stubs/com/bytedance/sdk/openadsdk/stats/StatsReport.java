// Stand-in for the bundled ad SDK's video stats report, which this repository lacks (the video reporter builds it as a class-form
// ReportEvent<T>): one report of an ad, its ad type name, the shared params and one stats payload; its auto-play flag is what isReportable reads.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public class StatsReport<T extends ReportEvent> implements ReportEvent<T> {
    private final com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    private final String adTypeName;
    private final JSONObject params;
    private final T stats;
    private boolean autoPlay;

    public StatsReport(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, String adTypeName, JSONObject params, T stats) {
        this.adModel = adModel;
        this.adTypeName = adTypeName;
        this.params = params != null ? params : new JSONObject();
        this.stats = stats;
    }

    @Override public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
    @Override public String getAdTypeName() { return adTypeName; }
    @Override public JSONObject getParams() { return params; }
    @Override public T getStats() { return stats; }
    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    @Override public boolean isReportable() { return autoPlay; }
}
