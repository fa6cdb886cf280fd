// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.BackgroundTask, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class BackgroundTask {
    public void execute(Runnable p0) { }
    public BackgroundTask() { }
    public BackgroundTask(String p0) { }
    public com.bytedance.sdk.openadsdk.core.task.BackgroundTask setPriority(int p0) { return null; }
}
