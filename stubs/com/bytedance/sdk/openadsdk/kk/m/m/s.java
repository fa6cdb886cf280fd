// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.m.s, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m.m;

public class s {
    private String key;

    public String qv() { return key; }
}
