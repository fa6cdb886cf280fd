// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.ReportInfoCollector, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class ReportInfoCollector {
    public static com.bytedance.sdk.openadsdk.core.stats.ReportInfoCollector getInstance() { return null; }
    public void fill(org.json.JSONObject p0) { }
}
