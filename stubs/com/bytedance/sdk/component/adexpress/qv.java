// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.qv, which this repository lacks: only the member its caller uses.
package com.bytedance.sdk.component.adexpress;

public class qv {
    public static boolean vf() { return false; }
}
