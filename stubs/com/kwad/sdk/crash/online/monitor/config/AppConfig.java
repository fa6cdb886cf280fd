// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.config.AppConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.config;

public class AppConfig {
    public java.lang.String appId;
    public java.lang.String appName;
    public java.lang.String appVersion;
    public java.lang.String channel;
    public java.lang.String deviceId;
    public java.lang.String packageName;
    public java.lang.String sdkVersion;
    public AppConfig() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
