// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.uv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread;

public class uv {
    public static int vf() { return 0; }
    public static Object s(com.bytedance.sdk.component.thread.v p0) { return null; }
}
