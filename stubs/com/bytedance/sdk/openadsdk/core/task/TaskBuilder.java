// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.TaskBuilder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class TaskBuilder {
    public TaskBuilder() { }
    public TaskBuilder(String p0) { }
    public com.bytedance.sdk.openadsdk.core.task.TaskBuilder setPriority(int p0) { return null; }
    public Object execute(Runnable p0) { return null; }
}
