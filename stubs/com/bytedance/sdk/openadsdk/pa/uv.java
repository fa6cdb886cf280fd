// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.pa.uv (the SDK's background executor), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.pa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class uv {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void s(Runnable task) {
        if (task != null) EXECUTOR.execute(task);
    }

    /** Whether the caller runs on the main thread. */
    public static boolean vf() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** Runs the task on the main thread. */
    public static void vf(Runnable task) {
        if (task != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
