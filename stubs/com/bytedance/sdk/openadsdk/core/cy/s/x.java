// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.s.x, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.s;

public class x {
    public void s() { }
    public void vf(boolean p0, long p1) { }
    public void vf() { }
}
