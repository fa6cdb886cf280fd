// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.process.ProcessUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.process;

public class ProcessUtils {
    public static String getCurrentProcessName() { return null; }
}
