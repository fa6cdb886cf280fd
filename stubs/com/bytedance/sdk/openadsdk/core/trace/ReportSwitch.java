// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.trace.ReportSwitch (reporting sampled by rate), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.trace;

public class ReportSwitch {
    /** True for about {@code rate} of the calls. */
    public static boolean isEnabled(float rate, boolean p1) {
        return com.bytedance.sdk.openadsdk.core.x.s.vf(rate, p1);
    }
    /** The trace switch that no setting turns on here. */
    public static boolean isEnabled() { return false; }
}
