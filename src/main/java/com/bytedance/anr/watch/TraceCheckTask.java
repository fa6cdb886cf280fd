/*
 * Polls for an ANR and passes it to AnrMonitor.report. The constructor schedules repeated runs
 * through LooperMonitor.postRepeated and a one-shot task after 4500 ms that clears done. Each run
 * reports type 200 with a trace path when a readable file exists at a fixed location, and type 100
 * with no path otherwise. done becomes true once report returns true, so later runs return at
 * once.
 */
package com.bytedance.anr.watch;

import com.bytedance.cache.store.LooperMonitor;
import com.bytedance.crash.core.runtime.StoreUtils;
import com.strings.runtime.decoder.StringDecoder;

import text.codec.bytes.decode.impl.TextDecoder;

import java.io.File;

public class TraceCheckTask implements Runnable {
    private final AnrMonitor monitor;
    private volatile boolean done = false;

    private boolean traceFileExists() {
        File file = new File(StringDecoder.decode(new byte[]{}, 29));
        return file.exists() && file.canRead();
    }

    private long lastModified;

    public TraceCheckTask(AnrMonitor monitor) {
        this.monitor = monitor;
        this.lastModified = getLastModified();
        StoreUtils.setInterval(2L);
        LooperMonitor.getInstance().postDelayed(4500L, task);
        LooperMonitor.getInstance().postRepeated(5000L, this, 40, 5000L);
    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            done = false;
        }
    };

    @Override
    public void run() {
        // Set after a successful report; the delayed task clears it.
        if (done) {
            return;
        }
        String traceFile = null;
        int type = 100;
        if (traceFileExists()) {
            type = 200;
            traceFile = TextDecoder.decode(new byte[]{}, 69);
        }
        // 25 is passed to report as spiner.
        if (monitor.report(type, traceFile, 25)) {
            done = true;
        }
    }

    private long getLastModified() {
        File f = new File(TextDecoder.decode(new byte[]{}, 252));
        if (f.exists()) {
            return f.lastModified();
        } else {
            return 0;
        }
    }

}
