// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessHelper {
    public static boolean isMultiProcess() { return false; }
    public static boolean isMainProcess() { return !isMultiProcess(); }
    public static Object getProcessName() { return null; }
}
