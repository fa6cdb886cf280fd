/*
 * Decides whether crash stacks and thread or trace names fall within the reporting scope. For a
 * throwable it collects the stack of the throwable and its causes, at most five levels. A stack
 * matches when some class name contains an included string from CrashReporter and no class name
 * contains an excluded one. An empty include list matches everything. shouldFilterName applies the
 * same include and exclude rule to one string. shouldIgnore screens names against fixed prefixes,
 * a marker, the Solder pool-thread check and a static name set.
 */
package com.kwad.sdk.crash.filter;

import app.common.codec.text.impl.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util3.AppUtils;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashReporter;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CrashStackFilter {
    /**
     * Filled once in the static block; lookups against it are exact string matches.
     */
    private static Set<String> skipClassNames = new HashSet();

    /**
     * Stops at the first stack that matches; an empty list gives false.
     */
    private static boolean matchesAnyStack(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (isFilteredStack(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Excludes are checked only after an include has matched, and one excluded class anywhere
     * rejects the whole stack. Example: includes {"a.b"}, excludes {"a.b.x"}; a stack holding
     * "a.b.Foo" and "a.b.x.Bar" passes the include step and then returns false.
     */
    private static boolean isFilteredStack(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr != null && stackTraceElementArr.length != 0) {
            String[] includes = CrashReporter.getInstance().getIncludedPrefixes();
            // Without an include list every stack counts as matching.
            if (includes == null || includes.length == 0) {
                return true;
            }
            boolean z = false;
            for (String str : includes) {
                z = containsFilteredClass(stackTraceElementArr, str);
                if (z) {
                    break;
                }
            }
            if (z) {
                for (String str2 : CrashReporter.getInstance().getExcludedPrefixes()) {
                    if (containsExcludedClass(stackTraceElementArr, str2)) {
                        return false;
                    }
                }
            }
            return z;
        }
        return false;
    }

    /**
     * Uses substring containment, not a prefix test, and skips empty class names; only the first
     * hit is logged.
     */
    private static boolean containsFilteredClass(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(TextDecoder.decode(new byte[]{}, 65), new StringBuilder(TextDecoder.decode(new byte[]{}, 152)).append(className).append(TextDecoder.decode(new byte[]{}, 206)).append(str).toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as the include check, applied to one excluded string.
     */
    private static boolean containsExcludedClass(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 175), new StringBuilder(StringDecoder.decode(new byte[]{}, 207)).append(className).append(TextDecoder.decode(new byte[]{}, 70)).append(str).toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Example: includes {"kwad"}, excludes {"kwad.demo"}; "com.kwad.sdk" gives true,
     * "com.kwad.demo" gives false, and an empty or null name gives false.
     */
    public static boolean shouldFilterName(String str) {
        boolean z = false;
        if (!TextUtils.isEmpty(str)) {
            String[] includes = CrashReporter.getInstance().getIncludedPrefixes();
            // Without an include list every name counts as matching.
            if (includes == null || includes.length == 0) {
                return true;
            }
            boolean z2 = false;
            for (String str2 : includes) {
                z2 = str.contains(str2);
                if (z2) {
                    break;
                }
            }
            if (z2) {
                for (String str3 : CrashReporter.getInstance().getExcludedPrefixes()) {
                    if (str.contains(str3)) {
                        // z is still false at this point, so an excluded match returns false.
                        return z;
                    }
                }
            }
            z = z2;
            return z;
        }
        return false;
    }

    /**
     * Returns true if the string holds the marker or starts with either of two fixed prefixes;
     * empty input gives false.
     */
    private static boolean isIgnoredTrace(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (containsSdkMarker(str)) {
            return true;
        }
        if (str.startsWith(TextDecoder.decode(new byte[]{}, 108))) {
            return true;
        }
        return str.startsWith(TextDecoder.decode(new byte[]{}, 238));
    }

    /**
     * Logs the string only when the marker is found.
     */
    private static boolean containsSdkMarker(String str) {
        if (TextUtils.isEmpty(str) || !str.contains(TextDecoder.decode(new byte[]{}, 11))) {
            return false;
        }
        AppUtils.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 250)), str, StringDecoder.decode(new byte[]{}, 118));
        return true;
    }

    /**
     * Checks run in order: trace prefixes and marker, then the Solder pool-thread test, then exact
     * membership in skipClassNames. Only a hit in the set is logged here.
     */
    public static boolean shouldIgnore(String str) {
        if (isIgnoredTrace(str)) {
            return true;
        }
        if (SolderManager.isPoolThread(str)) {
            return true;
        }
        Set<String> set = skipClassNames;
        if (set == null || !set.contains(str)) {
            return false;
        }
        AppUtils.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 161)), str, StringDecoder.decode(new byte[]{}, 99));
        return true;
    }

    public static boolean isFilteredThrowable(@NonNull Throwable th) {
        // Capacity matches the five-level cap of the loop below.
        List arrayList = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            arrayList.add(th.getStackTrace());
            // Walks the cause chain and stops early at a null cause. Example: a throwable with two
            // nested causes yields three stack arrays. Reassigning th does not affect the caller's
            // reference.
            th = th.getCause();
            if (th == null) {
                break;
            }
        }
        return matchesAnyStack(arrayList);
    }

    static {
        // Runs once at class load and adds eight fixed names; duplicates would collapse in the
        // set.
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 75));
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 206));
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 32));
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 121));
        skipClassNames.add(StringDecoder.decode(new byte[]{}, 176));
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 102));
        skipClassNames.add(StringDecoder.decode(new byte[]{}, 249));
        skipClassNames.add(TextDecoder.decode(new byte[]{}, 234));
    }
}
