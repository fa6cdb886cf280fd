// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.qv.vf, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.qv;

public interface vf {
    public static boolean s(String p0) { return false; }
}
