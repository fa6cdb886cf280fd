// Stand-in for the bundled ad SDK's package-query switch (AdSdkManager.getPackageQueryConfig()), which this repository lacks: off unless set.
package com.bytedance.sdk.openadsdk.core;

public class PackageQueryConfig {
    private boolean enabled;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
