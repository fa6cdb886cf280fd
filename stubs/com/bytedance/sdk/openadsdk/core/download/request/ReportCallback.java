// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.request.ReportCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.request;

public class ReportCallback extends com.bytedance.sdk.openadsdk.core.download.report.ReportCallback {
    public void execute() { }
    public void onComplete(boolean p0) { }
    public void onResult(boolean p0) { }
    public void onCancel() { }
}
