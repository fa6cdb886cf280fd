// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.m, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.vf;

public class m extends com.bytedance.sdk.component.ei.s.vf.cy {
    public m(com.bytedance.sdk.component.ei.vf.cy p0, com.bytedance.sdk.component.ei.s.s.m.s p1) {}
    public m() {}
}
