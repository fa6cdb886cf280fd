// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.mp_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class mp_2 {
    /** The SDK's version code. */
    public static int s;
}
