// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.cy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.vf;

public class cy {
    public void vf(com.bytedance.sdk.component.ei.vf.s p0) {  }
    public java.util.List<com.bytedance.sdk.component.ei.vf.s> vf(int p0, com.bytedance.sdk.component.ei.vf.s p1, boolean p2, java.lang.String p3) { return null; }
    public boolean vf(int p0, java.lang.String p1, com.bytedance.sdk.component.ei.vf.s p2) { return false; }
}
