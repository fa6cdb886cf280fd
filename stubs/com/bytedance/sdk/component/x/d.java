// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.d, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x;

public class d {
    public com.bytedance.sdk.component.x.d vf() { return null; }
}
