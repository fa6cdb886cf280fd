// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.vf.s, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.vf;

public class s {
    public int cy() { return 0; }
    public int qv() { return 0; }
    public int s() { return 0; }
}
