// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.d.vf, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.d;

public class vf {
    public boolean m() { return false; }
    public boolean s() { return false; }
}
