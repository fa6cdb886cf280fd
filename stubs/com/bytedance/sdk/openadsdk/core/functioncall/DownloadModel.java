// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.DownloadModel, which this repository lacks: the tag, label, ad JSON and extra JSON of one download report (built with newBuilder()).
package com.bytedance.sdk.openadsdk.core.functioncall;

public class DownloadModel {
    private String tag;
    private String label;
    private org.json.JSONObject adInfo;
    private org.json.JSONObject extra;
    public static com.bytedance.sdk.openadsdk.core.functioncall.DownloadModel create() { return new DownloadModel(); }
    public org.json.JSONObject getExtra() { return extra; }
    public String getTag() { return tag; }
    public String getLabel() { return label; }
    public org.json.JSONObject getAdInfo() { return adInfo; }
    public static DownloadModel newBuilder() { return new DownloadModel(); }
    public DownloadModel tag(String tag) { this.tag = tag; return this; }
    public DownloadModel label(String label) { this.label = label; return this; }
    public DownloadModel adInfo(org.json.JSONObject adInfo) { this.adInfo = adInfo; return this; }
    public DownloadModel extra(org.json.JSONObject extra) { this.extra = extra; return this; }
    private String category;
    public DownloadModel setCategory(String category) { this.category = category; return this; }
    public String getCategory() { return category; }
    public DownloadModel setLabel(String label) { this.label = label; return this; }
    public DownloadModel setExtra(org.json.JSONObject extra) { this.extra = extra; return this; }
}
