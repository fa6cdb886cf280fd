// Stand-in for the SDK class com.kwad.sdk.service.api.ConfigService2, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service.api;

public class ConfigService2 {
    public ConfigService2() {
    }
    public org.json.JSONObject getAppConfigData(Object p0, com.kwad.sdk.function.ResultMapper<org.json.JSONObject> p1) { return null; }
    public java.lang.String getConfigJson() { return null; }
    public java.util.List<String> getConfiguredPackageNames() { return java.util.Collections.emptyList(); }
    public int getMaxLatency() { return 0; }
    public java.lang.String getSwitchJson() { return null; }
    public boolean isAdBrowseDisabled() { return false; }
    public boolean isAppStatusInfoEnabled() { return false; }
    public boolean isConfigInfoEnabled() { return false; }
    public boolean isHttpDnsEnabled() { return false; }
    public boolean isOtherIpProbeEnabled() { return false; }
    public boolean isProxyEnabled() { return false; }
    public boolean isSwitchEnabled() { return false; }
}
