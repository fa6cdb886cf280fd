// Stands in for the ad SDK class com.bytedance.sdk.component.AnimationConfig (the installed log reporter that LogAdapter holds), which this repository does not hold: keeps the lines logged to it until they are reported.
package com.bytedance.sdk.component;

import java.util.ArrayList;
import java.util.List;

public class AnimationConfig {
    private final List<String> lines = new ArrayList<>();
    private final Reporter reporter = new Reporter();

    public synchronized void log(String tag, String message) { lines.add(tag + ": " + message); }

    public synchronized void log(String tag, Throwable t) { lines.add(tag + ": " + t); }

    public Reporter getReporter() { return reporter; }

    public class Reporter {
        /** Hands the kept lines on; no log server here, so they are dropped. */
        public void report() {
            synchronized (AnimationConfig.this) { lines.clear(); }
        }
    }
}
