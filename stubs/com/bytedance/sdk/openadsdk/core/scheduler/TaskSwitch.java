// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.scheduler.TaskSwitch, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.scheduler;

public class TaskSwitch {
    public static boolean isEnabled() { return false; }
}
