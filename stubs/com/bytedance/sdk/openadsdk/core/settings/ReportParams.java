// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ReportParams, which this repository lacks: a report's values, set through its builder.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

/**
 * Builder fills a single ReportParams through chained setters; build() returns that same instance,
 * so later builder calls still change what it returned, and unset fields keep null or zero.
 */
public class ReportParams {
    public String slotId, adId, creativeId, materialId, pageId, sourceId, reportType, groupId, tagId, adKey, pageUrl;
    public int locationX, locationY, width, height;
    public long timestamp;
    public JSONObject extra;

    public static class Builder {
        private final ReportParams p = new ReportParams();

        public Builder slotId(String v) { p.slotId = v; return this; }
        public Builder adId(String v) { p.adId = v; return this; }
        public Builder creativeId(String v) { p.creativeId = v; return this; }
        public Builder materialId(String v) { p.materialId = v; return this; }
        public Builder pageId(String v) { p.pageId = v; return this; }
        public Builder sourceId(String v) { p.sourceId = v; return this; }
        public Builder locationX(int v) { p.locationX = v; return this; }
        public Builder locationY(int v) { p.locationY = v; return this; }
        public Builder width(int v) { p.width = v; return this; }
        public Builder height(int v) { p.height = v; return this; }
        public Builder extra(JSONObject v) { p.extra = v; return this; }
        public Builder reportType(String v) { p.reportType = v; return this; }
        public Builder groupId(String v) { p.groupId = v; return this; }
        public Builder tagId(String v) { p.tagId = v; return this; }
        public Builder adKey(String v) { p.adKey = v; return this; }
        public Builder timestamp(long v) { p.timestamp = v; return this; }
        public Builder pageUrl(String v) { p.pageUrl = v; return this; }
        public ReportParams build() { return p; }
    }
}
