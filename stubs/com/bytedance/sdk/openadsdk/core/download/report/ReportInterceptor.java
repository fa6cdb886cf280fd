// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.report.ReportInterceptor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.report;

public class ReportInterceptor {
    public java.util.Map<String, Object> intercept(java.util.Map<String, Object> p0) { return p0; }
}
