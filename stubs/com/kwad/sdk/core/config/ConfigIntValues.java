// Stand-in for the SDK class com.kwad.sdk.core.config.ConfigIntValues, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config;

public class ConfigIntValues {
    public int interval;
    public int maxCount;
    public int retryCount;
    public int timeout;
    public ConfigIntValues() {
    }
}
