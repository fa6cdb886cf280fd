// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.b.uv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.b;

public class uv {
    /** Runs the task off the calling thread; the priority is not kept. */
    public static void vf(Runnable task, int priority) {
        if (task != null) {
            new Thread(task).start();
        }
    }
    /** Runs the task off the calling thread. */
    public static void s(Runnable task) {
        vf(task, 0);
    }
}
