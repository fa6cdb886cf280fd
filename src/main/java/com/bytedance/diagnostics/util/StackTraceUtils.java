/*
 * Turns throwables and thread stacks into text or JSON for diagnostics. getStackTraceString uses
 * the platform printStackTrace unless the cause chain holds a StackOverflowError. In that case
 * printThrowable and printEnclosed write a bounded copy of the standard layout through a
 * LinePrinter, capping each trace near 256 frames. They track visited throwables by identity, so a
 * cycle prints once. getThreadStacks snapshots every live thread's stack into a JSON object,
 * skipping names that isIgnoredThreadName or the caller's filter reject.
 */
package com.bytedance.diagnostics.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringguard.runtime.codec.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import protect.strings.builder.util.BuilderHelper;
import protect.strings.text.codec.impl.TextDecoder;

public final class StackTraceUtils {
    /**
     * Walks the cause chain looking for StackOverflowError. The index check gives up after 22
     * throwables (i from 0 through 21), so a cyclic or very deep chain cannot loop forever.
     */
    private static boolean isStackOverflow(Throwable th) {
        for (int i = 0; th != null; i++) {
            if (th instanceof StackOverflowError) {
                return true;
            }
            if (i > 20) {
                return false;
            }
            th = th.getCause();
        }
        return false;
    }

    /**
     * True when the name equals any entry of the blocked set or starts with one. The exact-match
     * test runs first, so a null or empty name can only match through contains.
     */
    private static boolean isIgnoredThreadName(String str) {
        Set<String> blockedNames = KnownNames.getBlockedNames();
        boolean matched = true;
        if (blockedNames.contains(str)) {
            return true;
        }
        for (String prefix : blockedNames) {
            if (!TextUtils.isEmpty(str) && str.startsWith(prefix)) {
                return matched;
            }
        }
        matched = false;
        return matched;
    }

    /**
     * Joins each element as appendStackElement writes it, with nothing added between elements.
     */
    public static String formatStackTrace(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            appendStackElement(element, sb);
        }
        return sb.toString();
    }

    /**
     * Like isStackOverflow, this checks at most 22 throwables. A getCause call that throws ends
     * the walk with false.
     */
    public static boolean isOutOfMemory(Throwable th) {
        if (th == null) {
            return false;
        }
        int i = 0;
        while (th != null) {
            if (th instanceof OutOfMemoryError) {
                return true;
            }
            if (i > 20) {
                return false;
            }
            i++;
            try {
                th = th.getCause();
            } catch (Throwable ignored) {
                break;
            }
        }
        return false;
    }

    /**
     * Writes the class name through BuilderHelper, then the method name, file name and line number
     * with decoded separators between them. Returns the same builder so calls can chain.
     */
    public static StringBuilder appendStackElement(StackTraceElement stackTraceElement, StringBuilder sb) {
        String className = stackTraceElement.getClassName();
        BuilderHelper.appendDecoded(new byte[]{}, 31, sb, className);
        sb.append(StringDecoder.decode(new byte[]{}, 13));
        sb.append(stackTraceElement.getMethodName());
        sb.append(StringDecoder.decode(new byte[]{}, 159));
        sb.append(stackTraceElement.getFileName());
        sb.append(TextDecoder.decode(new byte[]{}, 133));
        sb.append(stackTraceElement.getLineNumber());
        sb.append(TextDecoder.decode(new byte[]{}, 134));
        return sb;
    }

    @NonNull
    public static String getStackTraceString(@NonNull Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // Deep recursion gets the bounded printer instead of the default one
            if (isStackOverflow(th)) {
                printThrowable(th, printWriter);
            } else {
                th.printStackTrace(printWriter);
            }
            String result = stringWriter.toString();
            printWriter.close();
            return result;
        } catch (Exception e) {
            printWriter.close();
            return "";
        } catch (Throwable t) {
            printWriter.close();
            throw t;
        }
    }

    @Nullable
    public static JSONObject getThreadStacks(String str) {
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject result = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            // The count covers all threads before filtering, so it can exceed the number of
            // entries in the array.
            result.put(StringDecoder.decode(new byte[]{-114, -26, -106, -2, -105, -51, -128, 74, 6, 6, 107, -111, -74, -119, -123, 102}, 133), allStackTraces.size());
            JSONArray threads = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                JSONObject threadInfo = new JSONObject();
                Thread thread = entry.getKey();
                String name = thread.getName();
                // Threads matching the given name are left out
                if (!isIgnoredThreadName(name) && (str == null || !str.equals(name) && !name.startsWith(str) && !name.endsWith(str))) {
                    // The label joins the thread name and id with decoded separators.
                    threadInfo.put(StringDecoder.decode(new byte[]{}, 124), thread.getName() + StringDecoder.decode(new byte[]{}, 159) + thread.getId() + TextDecoder.decode(new byte[]{}, 63));
                    StackTraceElement[] elements = entry.getValue();
                    boolean keep;
                    if (elements != null) {
                        JSONArray stack = new JSONArray();
                        for (StackTraceElement element : elements) {
                            stack.put(element.getClassName() + TextDecoder.decode(new byte[]{}, 147) + element.getMethodName() + TextDecoder.decode(new byte[]{}, 79) + element.getLineNumber() + StringDecoder.decode(new byte[]{}, 209));
                        }
                        threadInfo.put(StringDecoder.decode(new byte[]{}, 80), stack);
                        // A thread with an empty stack array is left out. A null array keeps the
                        // entry with only its label.
                        keep = stack.length() > 0;
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        threads.put(threadInfo);
                    }
                }
            }
            // Any failure, such as a JSON error, makes the whole result null rather than partial.
            result.put(TextDecoder.decode(new byte[]{}, 99), threads);
            return result;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Mirrors the standard layout: the throwable, its frames, then the suppressed and cause blocks
     * through printEnclosed. The frame loop prints 257 frames (i from 0 to 256), then one line
     * with the remaining count. For example, 300 frames gives 257 frame lines plus a line carrying
     * 43.
     */
    private static void printThrowable(Throwable th, PrintWriter printWriter) {
        if (th != null && printWriter != null) {
            LinePrinter linePrinter = new LinePrinter(printWriter);
            // The set uses identity, so distinct throwables that are equal() still all print. The
            // root is marked seen before its suppressed throwables and cause.
            Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            seen.add(th);
            // Holding this monitor for the whole dump keeps these lines together for any other
            // code that locks the same writer.
            synchronized (linePrinter.getLock()) {
                linePrinter.println(th);
                StackTraceElement[] stackTrace = th.getStackTrace();
                int i = 0;
                for (StackTraceElement stackTraceElement : stackTrace) {
                    if (i > 256) {
                        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 87));
                        sb.append(stackTrace.length - i);
                        sb.append(TextDecoder.decode(new byte[]{}, 220));
                        linePrinter.println(sb.toString());
                        break;
                    }
                    StringBuilder line = new StringBuilder(StringDecoder.decode(new byte[]{}, 0));
                    line.append(stackTraceElement);
                    linePrinter.println(line.toString());
                    i++;
                }
                for (Throwable suppressed : th.getSuppressed()) {
                    printEnclosed(suppressed, linePrinter, stackTrace, StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 45), seen);
                }
                Throwable cause = th.getCause();
                if (cause != null) {
                    // The cause gets its decoded caption and an empty prefix, and is compared
                    // against the root's trace.
                    printEnclosed(cause, linePrinter, stackTrace, StringDecoder.decode(new byte[]{}, 77), "", seen);
                }
            }
        }
    }

    /**
     * Prints one suppressed or cause throwable relative to the trace that encloses it. A throwable
     * already in the set prints a single reference line and stops, which breaks cycles. Both
     * traces are cut to 256 frames before they are compared.
     */
    private static void printEnclosed(Throwable th, LinePrinter linePrinter, StackTraceElement[] enclosingTrace, String caption, String prefix, Set<Throwable> set) {
        if (set.contains(th)) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 198));
            sb.append(th);
            sb.append(TextDecoder.decode(new byte[]{}, 77));
            linePrinter.println(sb.toString());
            return;
        }
        set.add(th);
        StackTraceElement[] stackTrace = th.getStackTrace();
        int min = Math.min(stackTrace.length, 256);
        int enclosingMin = Math.min(enclosingTrace.length, 256);
        int last = min - 1;
        int m = last;
        int n = enclosingMin - 1;
        // Count frames shared with the enclosing trace, from the bottom up
        while (m >= 0 && n >= 0 && stackTrace[m].equals(enclosingTrace[n])) {
            m--;
            n--;
        }
        // framesInCommon counts the matched tail. For example, with 10 frames whose last 4 equal
        // the enclosing trace's last 4, m ends at 5 and framesInCommon is 4, so frames 0 through 5
        // are printed.
        int framesInCommon = last - m;
        linePrinter.println(prefix + caption + th);
        int i = 0;
        while (true) {
            if (i > m) {
                break;
            }
            StringBuilder line = BuilderHelper.newBuilder(prefix);
            line.append(StringDecoder.decode(new byte[]{}, 53));
            line.append(stackTrace[i]);
            linePrinter.println(line.toString());
            i++;
        }
        // Printed only when the trace had more than 256 frames; the number is how many frames were
        // cut.
        if (min < stackTrace.length) {
            StringBuilder truncated = new StringBuilder(TextDecoder.decode(new byte[]{}, 109));
            truncated.append(stackTrace.length - min);
            truncated.append(TextDecoder.decode(new byte[]{}, 197));
            linePrinter.println(truncated.toString());
        }
        // The common-frames line, with its count written through BuilderHelper, appears only when
        // at least one frame matched.
        if (framesInCommon != 0) {
            StringBuilder common = BuilderHelper.newBuilder(prefix);
            BuilderHelper.appendDecodedCount(new byte[]{}, 190, common, framesInCommon);
            common.append(StringDecoder.decode(new byte[]{}, 236));
            linePrinter.println(common.toString());
        }
        // Suppressed throwables nest under a longer prefix, made from the current one plus a
        // decoded part. The cause below keeps the current prefix. Both are compared against this
        // throwable's own trace.
        for (Throwable throwable : th.getSuppressed()) {
            String suppressedCaption = StringDecoder.decode(new byte[]{}, 185);
            StringBuilder nestedPrefix = BuilderHelper.newBuilder(prefix);
            printEnclosed(throwable, linePrinter, stackTrace, suppressedCaption, BuilderHelper.appendDecodedToString(new byte[]{}, 123, nestedPrefix), set);
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            printEnclosed(cause, linePrinter, stackTrace, TextDecoder.decode(new byte[]{}, 118), prefix, set);
        }
    }

    /**
     * Thin wrapper whose lock is the wrapped PrintWriter itself, so printThrowable synchronizes on
     * that writer.
     */
    public static class LinePrinter {
        private final PrintWriter writer;

        public LinePrinter(PrintWriter printWriter) {
            this.writer = printWriter;
        }

        public Object getLock() {
            return this.writer;
        }

        public void println(Object obj) {
            this.writer.println(obj);
        }
    }
}
