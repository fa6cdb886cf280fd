// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tracker.callback.ReportListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.tracker.callback;

public class ReportListener {
    public void onReport(org.json.JSONObject p0) { }
}
