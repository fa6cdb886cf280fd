// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.runtime.info;

public class RuntimeInfo {
    public static int getLevel() { return 0; }
}
