// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.report.ReportCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.report;

public class ReportCallback {
    public void onReport() { }
    public void onReport(boolean result) { }
}
