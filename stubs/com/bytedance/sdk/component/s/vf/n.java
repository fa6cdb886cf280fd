// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.n, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.s.vf;

public class n {
    public com.bytedance.sdk.component.x.d vf(com.bytedance.sdk.component.s.vf.g p0) { return null; }
}
