// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.LogReporter, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class LogReporter {
    public static com.bytedance.sdk.openadsdk.core.pitaya.LogReporter getInstance() { return null; }
    public void log(String p0, String p1, String p2) { }
    public String getValue(String p0, String p1) { return null; }
}
