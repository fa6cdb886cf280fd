// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.TaskSwitches, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class TaskSwitches {
    public static boolean isAsyncRefreshEnabled() { return false; }
}
