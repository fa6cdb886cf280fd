// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.scheduler.DelayedTask, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.scheduler;

public class DelayedTask {
    public DelayedTask() { }
    public DelayedTask(String p0) { }
    public Object setLevel(int p0) { return null; }
}
