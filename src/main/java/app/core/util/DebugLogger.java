/*
 * Writes error, debug and warning lines to logcat under the instance's tag, and only while
 * AppHolder.debuggable is true. format first turns any Throwable argument into its stack trace
 * text, then applies String.format. The shared instance takes its tag from the string decoder.
 */
package app.core.util;

import android.util.Log;

import app.guard.strings.codec.impl.StringCipher;
import com.protect.strings.core.StringDecoder;

public class DebugLogger {
    public static final DebugLogger instance = new DebugLogger(StringDecoder.decode(new byte[]{}, 232));

    public final String familyList;

    public static LogSink sink = new NullLogger();


    static {
        StringCipher.decode(new byte[]{}, 202);
        StringDecoder.decode(new byte[]{}, 207);
    }

    public DebugLogger(String tag) {
        familyList = tag;
    }

    public static boolean isDebuggable() {
        return AppHolder.debuggable;
    }

    public static String format(String message, Object... params) {
        int i;
        // With a null argument array the message is returned as is, with no format step, so a
        // literal % stays unchanged.
        if (params == null) return message;

        // throwables are logged with their full stack trace
        for (i = 0; i < params.length; i++) {
            if (params[i] instanceof Throwable) {
                // This writes into the caller's array, so an array passed in directly has its
                // Throwables replaced by text.
                params[i] = Log.getStackTraceString((Throwable) params[i]);
            }
        }
        return String.format(message, params);
    }




    public void error(String message, Object... params) {
        if (DebugLogger.isDebuggable()) {
            Log.e(familyList, format(message, params));
        }
    }

    public void debug(String message, Object... params) {
        if (DebugLogger.isDebuggable()) {
            Log.d(familyList, format(message, params));
        }
    }

    public void warn(String message, Object... params) {
        if (DebugLogger.isDebuggable()) {
            Log.w(familyList, format(message, params));
        }
    }

    public interface LogSink {
    }

    public static class NullLogger implements LogSink {
    }
}
