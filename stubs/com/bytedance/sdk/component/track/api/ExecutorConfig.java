// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.track.api.ExecutorConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.track.api;

public class ExecutorConfig {
    public com.bytedance.sdk.component.track.api.net.HttpClient createRequest() { return null; }
    public com.bytedance.sdk.component.track.api.ExecutorConfig.Executor getExecutor() { return null; }
    public int getReplaceMode() { return 0; }
    public java.lang.String getRequestHeader() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isNetworkAvailable(android.content.Context p0) { return false; }
    public void onReportResult(org.json.JSONObject p0, org.json.JSONObject p1) {  }
    public static class Executor {
        public void execute(com.bytedance.sdk.component.cache.sqlite.EventReporter.ReportTask p0) {  }
        public void execute(com.bytedance.sdk.component.ei.s.upload.PriorityTask p0) {  }
    }
}
