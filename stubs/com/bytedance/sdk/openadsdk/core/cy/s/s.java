// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.s.s, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.s;

public class s {
    public void vf(com.bytedance.sdk.openadsdk.core.cy.s.cy p0, long p1, long p2) { }
}
