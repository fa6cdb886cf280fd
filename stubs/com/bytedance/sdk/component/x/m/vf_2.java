// Stands in for the ad SDK class com.bytedance.sdk.component.x.m.vf_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.x.m;

public class vf_2 {
    public Throwable m() { return null; }
    public com.bytedance.apm.common.utility.Logger s() { return null; }
    public s vf() { return null; }
    public static class s {
    }
}
