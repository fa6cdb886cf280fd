// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.ReportCallback, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

public class ReportCallback {
    public Object resultCallback;
    public void execute() { }
    public Object getHandlerId() { return null; }
    public void onComplete(boolean p0) { }
    public void onReport() { }
    public void onReport(boolean p0) { }
}
