// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.SharedValues, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class SharedValues {
    public static void set(int p0, Object p1) { }
}
