// Stand-in for the SDK class com.kwad.sdk.service.api.ConfigService, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service.api;

public interface ConfigService {
    android.content.Context getContext();
    String getApiVersion();
    int getApiVersionCode();
    String getAppId();
    String getAppName();
    boolean isAdEnabled();
    boolean isContextWrapEnabled();
    boolean isDebug();
    boolean isDebugMode();
    int getLaunchFlags(String scheme);
}
