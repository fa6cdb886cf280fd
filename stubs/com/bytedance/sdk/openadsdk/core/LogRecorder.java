// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.LogRecorder (a named log of one ad load), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LogRecorder {
    private final String name;

    private LogRecorder(String name) {
        this.name = name;
    }

    private final StringBuilder lines = new StringBuilder();

    public static LogRecorder create(String name) {
        return new LogRecorder(name);
    }

    public synchronized void append(String line) {
        lines.append(line).append('\n');
    }

    public synchronized void appendTimed(String line, long value) {
        lines.append(line).append(' ').append(value).append('\n');
    }

    @Override
    public synchronized String toString() {
        return name + '\n' + lines;
    }
}
