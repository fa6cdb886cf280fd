// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.tt.m.vf (an event reporter), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.m;

public interface vf {
    void vf(com.bytedance.sdk.openadsdk.n.vf.vf bodyProvider, String configName, boolean sampleOnly);
}
