// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.i.vf_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.i;

public class vf_2 {
    private static final vf_2 INSTANCE = new vf_2();

    public static vf_2 vf() { return INSTANCE; }

    public void qv() { }
}
