// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.qv.cy, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.qv;

public class cy {
    public void m(String p0) { }
    public void s(String p0) { }
    public com.bytedance.sdk.component.x.d vf(String p0, boolean p1, long p2) { return null; }
    public void vf(String p0) { }
    public void vf(String p0, String p1) { }
    public void vf(String p0, String p1, boolean p2) { }
    public void vf() { }
    public cy() { }
    public cy(int p0) { }
}
