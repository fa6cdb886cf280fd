// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.x, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.s.vf;

public class x {
    public int vf() { return 0; }
    public String vf(int p0) { return null; }
    public String s(int p0) { return null; }
}
