/*
 * Watches a path with Android's FileObserver and asks AnrMonitor to report when a file whose name
 * contains a given substring is closed after writing. Each trigger clears armed and starts an
 * ArmResetTask that sleeps delayMs (5000 ms) and then sets armed again, so events in that window
 * are ignored. The report is type 200, with a prefix joined to the event's relative path, and
 * spiner 80.
 */
package com.bytedance.anr.watch;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.worker.base.NamedThread;
import com.strings.runtime.decoder.StringDecoder;

public class TraceFileObserver extends FileObserver {
    private final AnrMonitor monitor;
    private final int delayMs = 5000;
    private volatile boolean armed = true;

    /**
     * super runs first, then a null monitor or an empty path throws IllegalArgumentException.
     */
    public TraceFileObserver(AnrMonitor monitor, String path, int mask) {
        super(path, mask);
        if (monitor == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 23));
        }
        this.monitor = monitor;
    }

    @Override
    public void onEvent(int event, String path) {
        // The event is compared with ==, so only a value exactly equal to CLOSE_WRITE gets
        // through.
        if (!armed || !(event == FileObserver.CLOSE_WRITE) || TextUtils.isEmpty(path) || !path.contains(StringDecoder.decode(new byte[]{}, 11))) {
            return;
        }
        if (monitor != null) {
            // 解除 armed 状态，延迟结束后才恢复
            armed = false;
            // report runs synchronously inside onEvent, and armed stays false while it runs.
            monitor.report(200, StringDecoder.decode(new byte[]{}, 179).concat(path), 80);
            // 延迟复位
            new ArmResetTask(delayMs).start();
        }
    }

    /**
     * A non-static inner class, so run can reset the enclosing observer's armed field.
     */
    public final class ArmResetTask extends NamedThread {
        private int delayMs;

        public ArmResetTask(int delayMs) {
            super(StringDecoder.decode(new byte[]{}, 4));
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            // SystemClock.sleep waits the full delay even if the thread is interrupted.
            SystemClock.sleep(delayMs);
            armed = true;
        }
    }

}
