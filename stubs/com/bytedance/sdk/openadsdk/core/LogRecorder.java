// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.LogRecorder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LogRecorder {
    public static com.bytedance.sdk.openadsdk.core.LogRecorder create(String p0) { return null; }
    public void append(String p0) { }
    public void appendTimed(String p0, long p1) { }
}
