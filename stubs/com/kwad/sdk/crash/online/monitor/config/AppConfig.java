// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.config.AppConfig, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.config;

public class AppConfig {
    public java.lang.String appId;
    public java.lang.String appName;
    public java.lang.String appVersion;
    public java.lang.String channel;
    public java.lang.StringBuilder deviceId;
    public java.lang.StringBuilder packageName;
    public java.lang.StringBuilder sdkVersion;
    public AppConfig() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
