// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.ExecutorConfig, which this repository does not hold: a session's switches, executors and upload settings; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

import java.util.concurrent.Executor;

public class ExecutorConfig {
    public java.lang.String getTag() { return null; }
    public boolean isLogEnabled() { return false; }
    public boolean isEnabled() { return false; }
    public boolean isTextEnabled() { return false; }
    public boolean isTraceEnabled() { return false; }
    public boolean isTimingEnabled() { return false; }
    public boolean isMonitorEnabled() { return false; }
    public SessionSettings getSettings() { return null; }
    public Executor getPreferredExecutor() { return null; }
    public Executor getFallbackExecutor() { return null; }
    public CacheEvent createStatsEvent(org.json.JSONObject stats) { return null; }
    public ResponseDetails getUploadConfig() { return null; }
    public ResponseDetails getResponseDetails() { return null; }
    public String getHeaderValue() { return null; }
    public org.json.JSONObject getConfigInfo() { return null; }
    public String decrypt(String text) { return text; }
    public android.os.Looper getLooper() { return null; }
    public void onDispatchFinished() { }
    public String describeState(android.content.Context context) { return null; }
}
