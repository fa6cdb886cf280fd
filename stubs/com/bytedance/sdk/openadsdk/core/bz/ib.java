// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bz.ib, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bz;

public class ib {
    public Object vf() { return null; }
    public ib() { }
    public ib(org.json.JSONObject p0) { }
}
