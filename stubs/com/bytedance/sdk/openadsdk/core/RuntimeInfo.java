// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.RuntimeInfo, which this repository lacks: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class RuntimeInfo {
    public static int getState() { return 0; }
}
