// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.cy, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x;

public class cy {
    public com.bytedance.sdk.component.x.d vf() { return null; }
    public boolean m() { return false; }
    public Object qv() { return null; }
    public boolean s() { return false; }
}
