/*
 * Keeps one TaggedLogger per trimmed tag, each wrapping the BaseLogger that LoggerHolder gives for
 * that tag, plus a single current logger that the static helpers write through. Tags are trimmed
 * and the trimmed forms cached before lookup, so " net " and "net" share one logger. Each
 * TaggedLogger method reaches a delegate method chosen in its body rather than by its name; e.g.
 * info ends at delegate.verbose and infoLine at delegate.info. getCurrentLogger creates a default
 * logger lazily if none was installed or ensured.
 */
package app.network.log;

import app.logging.LoggerHolder;
import app.logging.BaseLogger;
import app.util.strings.StringCipher;

import android.text.TextUtils;

import com.app.text.codec.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class AppLog {

    /**
     * Maps a raw tag to its trimmed form; lookups read it without locking, and new entries are
     * added under the map's own monitor.
     */
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);

    /**
     * One TaggedLogger per trimmed tag, filled only by getLogger; loggers made by ensureLogger are
     * not added here.
     */
    private static HashMap<String, TaggedLogger> loggers = new HashMap<String, TaggedLogger>(32);

    private AppLog() {
    }

    public static class TaggedLogger {
        private final BaseLogger delegate;
        private final String tag;

        /**
         * Private, so only getLogger and ensureLogger create TaggedLoggers; each one asks
         * LoggerHolder for its tag's delegate.
         */
        private TaggedLogger(String tag) {
            this.tag = tag;
            delegate = LoggerHolder.getInstance().getLogger(tag);
        }


        public void debug(String tag, String desp) {
            logThrowable(tag, desp, null);
        }

        public void debugLine(String msg) {
            debug("", msg);
        }

        /**
         * Every *Format method except throwableFormat formats first and then calls printLine, so
         * all of them end at delegate.verbose whatever their name; String.format throws
         * IllegalFormatException when the pattern and the arguments don't match.
         */
        public void debugFormat(String fmt, Object... args) {
            String desp = String.format(fmt, args);
            printLine(desp);
        }

        public void info(String tag, String desp) {
            error2(tag, desp, null);
        }

        public void infoLine(String msg) {
            warnLine("", msg);
        }

        public void infoPlain(String msg) {
            verbose("", msg);
        }

        public void infoFormat(String fmt, Object... args) {
            String desp = String.format(fmt, args);
            printLine(desp);
        }

        /**
         * logThrowable, error2, verboseThrowable, wtf and warn2, together with throwableFormat,
         * are the only calls into the delegate; every other instance method funnels into one of
         * them.
         */
        public void logThrowable(String tag, String desp, Throwable throwable) {
            delegate.debug(tag, desp, throwable);
        }

        public void error2(String tag, String desp, Throwable throwable) {
            delegate.verbose(tag, desp, throwable);
        }

        public void verbose(String tag, String desp) {
            verboseThrowable(tag, desp, null);
        }

        public void verboseThrowable(String tag, String desp, Throwable throwable) {
            delegate.error(tag, desp, throwable);
        }

        public void verboseFormat(String fmt, Object... args) {
            String desp = String.format(fmt, args);
            printLine(desp);
        }

        public void wtf(String tag, String desp, Throwable throwable) {
            delegate.warn(tag, desp, throwable);
        }

        public void wtfLine(String desp) {
            wtfLine("", desp);
        }

        public void warn2(String tag, String desp, Throwable throwable) {
            delegate.info(tag, desp, throwable);
        }

        public void warnLine(String tag, String msg) {
            warn2(tag, msg, null);
        }

        public void warnFormat(String fmt, Object... args) {
            String desp = String.format(fmt, args);
            printLine(desp);
        }


        public static String getTag(TaggedLogger taggedLogger) {
            return taggedLogger.tag;
        }

        public void printLine(String msg) {
            info("", msg);
        }


        public void errorFormat(String fmt, Object... args) {
            String desp = String.format(fmt, args);
            printLine(desp);
        }


        /**
         * Skips printLine, so the formatted text and the throwable go straight to delegate.error
         * with an empty tag.
         */
        public void throwableFormat(Throwable throwable, String fmt, Object... args) {
            String desp = String.format(fmt, args);
            delegate.error("", desp, throwable);
        }


        public void wtfLine(String tag, String desp) {
            wtf(tag, desp, null);
        }
    }

    /**
     * Shared target of the static helpers; ensureLogger and installLogger replace it under the
     * AppLog class lock, while getCurrentLogger reads it without that lock.
     */
    private static TaggedLogger currentLogger = null;

    public static synchronized void ensureLogger(String tag) {
        tag = trimTag(tag);
        // A new logger is made when none exists, or when the trimmed tag is non-empty and differs
        // from the current one. E.g. with current tag "net", ensureLogger(" net ") and
        // ensureLogger("") both keep it, while ensureLogger("db") makes a new one that is separate
        // from getLogger("db").
        if (currentLogger == null || !TaggedLogger.getTag(currentLogger).equals(tag) && !TextUtils.isEmpty(tag)) {
            currentLogger = new TaggedLogger(tag);
        }
    }

    public static AppLog.TaggedLogger getCurrentLogger() {
        if (currentLogger == null) {
            // Two threads may both see null here; ensureLogger is synchronized and rechecks, so
            // the second call finds the same tag and keeps the first logger.
            ensureLogger(StringDecoder.decode(new byte[]{}, 221));
        }
        return currentLogger;
    }

    private static String trimTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        // A missing entry and a cached empty string look alike here, so a tag that trims to empty
        // is trimmed again on each call, with the same result.
        String trimmed = trimmedTags.get(tag);
        if (TextUtils.isEmpty(trimmed)) {
            synchronized (trimmedTags) {
                trimmed = tag.trim();
                trimmedTags.put(tag, trimmed);
                return trimmed;
            }
        } else {
            return trimmed;
        }
    }

    public static TaggedLogger getTagLogger(String tag) {
        return getLogger(tag);
    }

    public static TaggedLogger getLogger(String tag) {
        tag = trimTag(tag);
        // The first lookup takes no lock; the second lookup inside the lock keeps two racing
        // callers from each creating a logger, so a tag maps to a single instance.
        TaggedLogger log = loggers.get(tag);
        if (log != null) {
            return log;
        }
        synchronized (loggers) {
            log = loggers.get(tag);
            if (log != null) {
                return log;
            }
            log = new TaggedLogger(tag);
            loggers.put(tag, log);
            return log;
        }
    }

    public static void installLogger(TaggedLogger taggedLogger) {
        // A null argument is ignored and the current logger is kept.
        if (taggedLogger != null) {
            synchronized (AppLog.class) {
                currentLogger = taggedLogger;
            }
        }
    }

    /**
     * Each static helper from here through verbose passes a decoded pattern to a *Format method,
     * so all of them end at printLine and delegate.verbose. Here the throwable is appended after a
     * newline by its toString, and a null tr appends the text "null"; every int-returning helper
     * returns 0.
     */
    public static int warn(String tag, String msg, Throwable tr) {
        getCurrentLogger().verboseFormat(StringCipher.decode(new byte[]{}, 113), tag, msg + "\n" + tr);
        return 0;
    }

    public static int logPair(String tag, String msg) {
        return debug(tag, msg);
    }

    @Deprecated
    public static int warnPair(String tag, String msg) {
        getCurrentLogger().errorFormat(StringDecoder.decode(new byte[]{}, 189), tag, msg);
        return 0;
    }

    @Deprecated
    public static int warnLine(String tag, String msg) {
        getCurrentLogger().verboseFormat(StringDecoder.decode(new byte[]{}, 206), tag, msg);
        return 0;
    }


    public static int debug(String tag, String msg) {
        getCurrentLogger().errorFormat(StringCipher.decode(new byte[]{}, 79), tag, msg);

        return 0;
    }


    @Deprecated
    public static int info(String tag, String desp) {
        getCurrentLogger().infoFormat(StringCipher.decode(new byte[]{}, 55), tag, desp);
        return 0;
    }


    public static int wtf(String tag, String msg, Throwable tr) {
        getCurrentLogger().infoFormat(StringDecoder.decode(new byte[]{}, 242), tag, msg + "\n" + tr);
        return 0;
    }


    public static int error(String tag, String msg, Throwable tr) {
        getCurrentLogger().warnFormat(StringCipher.decode(new byte[]{}, 68), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int error(String tag, String msg) {
        getCurrentLogger().warnFormat(StringDecoder.decode(new byte[]{}, 235), tag, msg);
        return 0;
    }

    public static int notice(String tag, String msg, Throwable tr) {
        getCurrentLogger().debugFormat(StringCipher.decode(new byte[]{}, 163), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int notice(String tag, String msg) {
        getCurrentLogger().debugFormat(StringCipher.decode(new byte[]{}, 4), tag, msg);
        return 0;
    }

    public static int fatal(String tag, String msg, Throwable tr) {
        getCurrentLogger().debugFormat(StringDecoder.decode(new byte[]{}, 218), tag, msg + "\n" + tr);
        return 0;
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        getCurrentLogger().debugFormat(StringDecoder.decode(new byte[]{}, 15), tag, msg + "\n" + tr);

        return 0;
    }

    /**
     * Passes stack offset 0 to logAt, which writes nothing and returns 0.
     */
    public static int log(int level, String tag, String msg) {
        return logAt(0, level, tag, msg);
    }


    /**
     * Otherwise the full trace, causes included, is printed into a StringWriter and returned as
     * text.
     */
    public static String stackTraceToString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        // Nothing is returned when any cause is an UnknownHostException
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // flush moves any text still buffered in the PrintWriter into the StringWriter before
        // toString reads it.
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Answers true for every tag and level without reading either argument.
     */
    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    public static int logAt(int stackOffset, int priority, String tag, String msg) {
        return 0;
    }

    // The level forms that app.util2.DebugLogger calls, each handed to the delegate's method of that level.
    public static void outDebug(String tag, String msg, Throwable tr) { getCurrentLogger().logThrowable(tag, msg, tr); }

    public static void outInfo(String tag, String msg, Throwable tr) { getCurrentLogger().warn2(tag, msg, tr); }

    public static void outWarning(String tag, String msg, Throwable tr) { getCurrentLogger().wtf(tag, msg, tr); }

    public static void outError(String tag, String msg, Throwable tr) { getCurrentLogger().verboseThrowable(tag, msg, tr); }

    public static void outVerbose(String tag, String msg, Throwable tr) { getCurrentLogger().error2(tag, msg, tr); }

    public static int infoThrowable(String tag, Throwable throwable) {
        // The decoded string becomes the delegate tag and the caller's tag becomes the message,
        // sent with the throwable to delegate.warn.
        getCurrentLogger().wtf(StringCipher.decode(new byte[]{}, 142), tag, throwable);
        return 0;
    }

    /**
     * The print* helpers all use an empty tag: printInfo reaches delegate.error, printWarn
     * delegate.debug, printVerbose delegate.info and printDebug delegate.warn.
     */
    public static void printInfo(String msg) {
        getCurrentLogger().infoPlain(msg);
    }

    public static void printWarn(String msg) {
        getCurrentLogger().debugLine(msg);
    }

    public static void printVerbose(String msg) {
        getCurrentLogger().infoLine(msg);
    }

    public static void printDebug(String msg) {
        getCurrentLogger().wtfLine(msg);
    }

    public static void printThrowable(Throwable tr, String fmt, Object... args) {
        getCurrentLogger().throwableFormat(tr, fmt, args);
    }

    public static void printLine(String msg) {
        getCurrentLogger().printLine(msg);
    }

    // Hidden-string stand-ins: decode nothing, and give each key back as text.
    public static String buildMessage(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(key).append(value).toString(); }

    /**
     * Logs through the static info helper, ending at delegate.verbose, with the key number put in
     * front of msg's text; e.g. key 7 and msg "x" give "7x". The tag is the last parameter here.
     */
    public static void log(byte[] data, int key, Object msg, String tag) { info(tag, key + String.valueOf(msg)); }
}
