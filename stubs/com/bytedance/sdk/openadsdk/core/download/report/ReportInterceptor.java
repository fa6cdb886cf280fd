// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.report.ReportInterceptor, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.report;

public class ReportInterceptor {
    public java.util.Map intercept(java.util.Map p0) { return null; }
}
