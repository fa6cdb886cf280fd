/*
 * Inactivity watchdog. Once started, a one-thread scheduler compares the current time with the
 * last activity time m, which callers update through vf(long). When the gap passes qv
 * milliseconds, the watchdog shuts the scheduler down and calls the callback's s(0, ...). s()
 * reports whether the watchdog is stopped.
 */
package com.bytedance.sdk.openadsdk.d;

import app.codec.strings.text.core.StringDecoder;

import com.bytedance.sdk.component.thread.m_2;
import com.guard.text.codec.StringCodec;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class s {
    private ei s_3;
    private ScheduledExecutorService vf;
    private int qv;
    private long m;

    public s(ei callback, int timeout) {
        this.vf = null;
        this.m = 0L;
        // The default of 700 is overwritten at once by the timeout argument.
        this.qv = 700;
        this.s_3 = callback;
        this.qv = timeout;
    }

    public boolean s() {
        ScheduledExecutorService scheduledExecutorService = this.vf;
        // Returns true both before the watchdog has started and after it has stopped.
        return scheduledExecutorService != null ? scheduledExecutorService.isShutdown() : true;
    }

    public void vf(long lastActiveTime) {
        this.m = lastActiveTime;
    }

    // Polls at the given period and stops once no activity was reported within the timeout
    public void vf(int period) {
        ScheduledExecutorService scheduler = m_2.vf(1, new com.bytedance.sdk.component.b.b(StringDecoder.decode(new byte[]{}, 165)));
        this.vf = scheduler;

        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                // If m was never set, it is still 0 and the first run (delay 0) stops at once.
                // With a timeout of 700 and last activity at 10000 ms, the check at 10701 gives a
                // gap of 701, which is over 700, so it stops.
                if (System.currentTimeMillis() - m > qv) {
                    vf.shutdown();
                    if (s_3 != null) {
                        s_3.s(0, StringCodec.decode(new byte[]{}, 125));
                    }
                }
            }
        }, 0L, (long) period, TimeUnit.MILLISECONDS);
    }

    public void vf() {
        ScheduledExecutorService scheduledExecutorService = this.vf;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }
}
