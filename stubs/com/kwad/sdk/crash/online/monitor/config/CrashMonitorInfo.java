// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.config;

public class CrashMonitorInfo {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
    public CrashMonitorInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public Object toJson() { return null; }
}
