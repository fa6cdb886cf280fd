// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.helper.DelayTask, which this repository does not hold: runs a task on the main thread after a delay in seconds; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

import android.os.Handler;
import android.os.Looper;

public class DelayTask {
    private final String name;
    private int delaySeconds;

    public DelayTask(String name) {
        this.name = name;
    }

    public DelayTask delay(int seconds) {
        this.delaySeconds = seconds;
        return this;
    }

    public void post(Runnable task) {
        if (task != null) {
            new Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000L);
        }
    }
}
