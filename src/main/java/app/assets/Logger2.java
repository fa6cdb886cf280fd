/*
 * Static logging facade: most methods forward to the LogDispatcher singleton's println with an
 * android.util.Log priority, a tag, a message and an optional throwable, and differ only in the
 * priority they pass. A few do more first. logDebugChecked and logObject emit the current stack
 * trace when the tag, or the message's class name, matches a decoded string. logIntPair and
 * logFirstString build the message from parts. logList registers tags with the dispatcher's ignore
 * list and logs nothing.
 */
package app.assets;

import android.util.Log;

import androidx.annotation.NonNull;

import com.shared.strings.codec.StringDecoder;

import java.util.List;

import sdk.analytics.logging.LogDispatcher;
import sdk.text.core.common.strings.StringCipher;

public final class Logger2 {
    private Logger2() {
        // Private constructor to prevent instantiation
    }

    public static void logDebug(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, null);
    }

    public static void logDebugMessage(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.INFO, tag, msg, null);
    }

    public static void logError(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.ERROR, tag, msg, null);
    }

    /**
     * The tag must be non-null because equals is called on it. On a match, a stack trace of this
     * call is logged under the same tag just before the message, showing where the message came
     * from.
     */
    public static void logDebugChecked(
            @NonNull String tag,
            String msg
    ) {
        if (tag.equals(StringDecoder.decode(new byte[]{}, 238))) {
            // The Throwable is never thrown; it only captures the current call stack for
            // getStackTraceString.
            String filteredStack = Log.getStackTraceString(new Throwable());
            LogDispatcher.getInstance().println(Log.DEBUG, tag, filteredStack, null);
        }

        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, null);
    }


    /**
     * msg must be non-null because both getClass and toString are called on it. The match uses the
     * fully qualified class name from getName, and the stack goes straight to android.util.Log
     * instead of the dispatcher.
     */
    public static void logObject(String tag, Object msg) {
        String className = msg.getClass().getName();
        if (StringDecoder.decode(new byte[]{}, 182).equals(className)) {
            String stack = Log.getStackTraceString(new Throwable());
            Log.d(StringDecoder.decode(new byte[]{}, 28), stack);
        }
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg.toString(), null);
    }

    /**
     * Does nothing for a null array or one with fewer than two elements, and ignores elements
     * after index 1. For {3, 7} the message is the two decoded labels interleaved with 3 and 7.
     */
    public static void logIntPair(String tag, int[] intPair) {
        if (intPair != null) {
            if (intPair.length >= 2) {
                LogDispatcher.getInstance().println(
                        Log.DEBUG, tag, StringCipher.decode(new byte[]{}, 126) + intPair[0]
                                + StringCipher.decode(new byte[]{}, 92) + intPair[1], null);
            }
        }
    }

    /**
     * Only args[0] is used, and only if it is a String; otherwise an empty message is still
     * dispatched. Calling with no arguments throws ArrayIndexOutOfBoundsException at args[0].
     */
    public static void logFirstString(String tag, Object... args) {
        StringBuilder message = new StringBuilder();
        if (args[0] instanceof String) {
            message.append(args[0] + StringCipher.decode(new byte[]{}, 215));
        }
        LogDispatcher.getInstance().println(
                Log.DEBUG,
                tag,
                message.toString(),
                null
        );
    }

    public static void logDebugError(
            String tag, String msg,
            Throwable error
    ) {
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, error);
    }

    public static void logDebugThrowable(String tag, String msg, Throwable tr) {
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, tr);
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable e) {
        LogDispatcher.getInstance().println(Log.DEBUG, tag, msg, e);
    }

    public static void logVerbose(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.VERBOSE, tag, msg, null);
    }

    public static void logVerboseWithThrowable(String tag, String msg, Throwable e) {
        LogDispatcher.getInstance().println(Log.VERBOSE, tag, msg, e);
    }

    public static void logWarning(String tag, String msg) {
        LogDispatcher.getInstance().println(Log.WARN, tag, msg, null);
    }

    public static void logWarningError(String tag, String msg, Throwable error) {
        LogDispatcher.getInstance().println(Log.WARN, tag, msg, error);
    }

    public static void logWarningThrowable(String tag, Throwable error) {
        // Passes an empty message, so the output carries only the throwable.
        LogDispatcher.getInstance().println(Log.WARN, tag, "", error);
    }

    public static void logList(List<String> list) {
        // Only configures the dispatcher; nothing is logged here.
        LogDispatcher.getInstance().addIgnoredTags(list);
    }


}
