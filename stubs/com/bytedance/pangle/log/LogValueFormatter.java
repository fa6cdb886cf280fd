// Stand-in for the bundled ad SDK class com.bytedance.pangle.log.LogValueFormatter, which this repository lacks: turns a logged value into text.
package com.bytedance.pangle.log;

public class LogValueFormatter {
    public static String format(Object value) {
        return String.valueOf(value);
    }

    public static String formatDuration(long millis) {
        return String.valueOf(millis);
    }
}
