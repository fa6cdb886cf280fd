// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.d.ei, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.d;

public class ei {
    public void s(int p0, String p1) { }
}
