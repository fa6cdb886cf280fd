// Stand-in for the SDK class com.kwad.sdk.service.modules.ConfigService2, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service.modules;

public class ConfigService2 {
    public ConfigService2() {
    }
    public int getInstallRetryCount() { return 0; }
    public boolean hasInstallPermission() { return false; }
}
