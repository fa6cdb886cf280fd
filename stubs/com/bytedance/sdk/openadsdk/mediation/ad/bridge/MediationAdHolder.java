// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.ad.bridge.MediationAdHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

public class MediationAdHolder {
    public int getClickViewId() { return 0; }
    public int getContainerId() { return 0; }
}
