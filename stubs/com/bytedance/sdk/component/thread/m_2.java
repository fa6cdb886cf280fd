// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.m_2, which this repository lacks: makes the scheduled executors its callers ask for.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class m_2 {
    public static ScheduledExecutorService vf(int threads, ThreadFactory factory) {
        return Executors.newScheduledThreadPool(threads, factory);
    }
}
