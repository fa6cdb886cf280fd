// Stand-in for the SDK class com.kwad.sdk.service.api.ConfigService, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.service.api;

public class ConfigService extends com.kwad.sdk.service.api.ConfigService2 {
    public ConfigService() {
    }
    public void gatherException(java.lang.RuntimeException p0) { }
    public java.lang.String getApiVersion() { return null; }
    public int getApiVersionCode() { return 0; }
    public java.lang.String getAppId() { return null; }
    public java.lang.String getAppName() { return null; }
    public com.kwad.sdk.widget.KSFrameLayout getContext() { return null; }
    public void getLaunchFlags(java.lang.String p0) { }
    public boolean isAdEnabled() { return false; }
    public boolean isContextWrapEnabled() { return false; }
    public boolean isDebug() { return false; }
    public boolean isDebugMode() { return false; }
}
