// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.q, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.s.vf;

public class q {
    public java.util.Map x() { return null; }
    public boolean m() { return false; }
    public com.bytedance.sdk.component.s.vf.x uv() { return null; }
}
