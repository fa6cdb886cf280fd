// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.env.EnvFlags, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.env;

public class EnvFlags {
    public static boolean isFlagSet() { return false; }
}
