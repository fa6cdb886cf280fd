// Stand-in for the SDK class com.kwad.sdk.report.DeviceInfoProvider, which this repository lacks: only the members its callers use.
package com.kwad.sdk.report;

public class DeviceInfoProvider {
    public DeviceInfoProvider() {
    }
    public org.json.JSONObject createBaseJson() { return null; }
    public java.lang.String getAndroidId() { return null; }
    public java.lang.String getAppId() { return null; }
    public java.lang.String getDeviceId() { return null; }
    public org.json.JSONObject getDeviceInfoJson() { return null; }
    public java.lang.String getImei() { return null; }
    public java.lang.String getOaid() { return null; }
    public java.lang.String getReportUrl() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getRequestHeader() { return null; }
    public java.lang.String getSdkVersion() { return null; }
    public boolean shouldSkipEncode() { return false; }
}
