// Stands in for the crash SDK class com.bytedance.cache.store.LooperMonitor, which this repository does not hold: runs tasks later, once or repeatedly, on the main looper.
package com.bytedance.cache.store;

import android.os.Handler;
import android.os.Looper;

public class LooperMonitor {
    private static final LooperMonitor INSTANCE = new LooperMonitor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LooperMonitor getInstance() { return INSTANCE; }

    public void postDelayed(long delayMs, Runnable task) { handler.postDelayed(task, delayMs); }

    public void postRepeated(long delayMs, final Runnable task, final int times, final long intervalMs) {
        handler.postDelayed(new Runnable() {
            private int left = times;
            @Override
            public void run() {
                task.run();
                if (--left > 0) {
                    handler.postDelayed(this, intervalMs);
                }
            }
        }, delayMs);
    }
}
