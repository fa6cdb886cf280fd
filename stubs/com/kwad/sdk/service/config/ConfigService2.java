// Stand-in for the SDK class com.kwad.sdk.service.config.ConfigService2, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service.config;

public class ConfigService2 {
    public ConfigService2() {
    }
    public java.lang.String getFilterConfigJson() { return null; }
}
