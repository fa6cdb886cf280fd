// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.SessionSettings, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class SessionSettings {
    public int getLayer() { return 0; }
    public boolean isNetworkAvailable() { return false; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public boolean isReportEnabled() { return false; }
    public String getSessionId() { return null; }
}
