// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.ToolsConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class ToolsConfig {
    public static boolean isEnabled() { return false; }
}
