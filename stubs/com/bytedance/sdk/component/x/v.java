// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.v, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x;

public class v {
    public void s() { }
    public void m() { }
    public void qv() { }
    public Object uv() { return null; }
}
