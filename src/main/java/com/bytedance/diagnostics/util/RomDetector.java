/*
 * Groups device checks that compare build properties, a class lookup and shell command output
 * against decoded constant strings. isRomMatch tests given text, or the first line of command
 * output, for a decoded prefix. When that fails it falls back to isVendorMatch, which checks
 * Build.BRAND and then Build.MANUFACTURER. isMarkerClassPresent remembers its Class.forName
 * attempt in a static flag and records success in DetectionState.
 */
package com.bytedance.diagnostics.util;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.diagnostics.core.state.DetectionState;
import com.stringguard.runtime.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import protect.strings.text.codec.impl.TextDecoder;

public class RomDetector {
    /**
     * Set after the first lookup, whether it succeeds or fails, so later calls skip Class.forName
     * and return the flag stored in DetectionState.
     */
    private static boolean checked = false;

    public static boolean isMarkerClassPresent() {
        if (!checked) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 211));
                DetectionState.markerClassPresent = true;
                checked = true;
                return true;
            } catch (Exception e) {
                checked = true;
            }
        }
        return DetectionState.markerClassPresent;
    }

    public static boolean matchesBuildSignature() {
        // True if Build.DISPLAY contains one decoded string or Build.USER equals another.
        return Build.DISPLAY.contains(TextDecoder.decode(new byte[]{}, 231)) || Build.USER.equals(StringDecoder.decode(new byte[]{}, 165));
    }

    private static String runCommand(String str) {
        BufferedReader reader = null;
        String line = null;
        try {
            // The command is a decoded prefix followed by the argument. Only the first line of the
            // process output is read, and null comes back if exec or reading fails.
            reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 37) + str).getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
            IoUtils.closeQuietly(reader);
            return line;
        } catch (Throwable t) {
            IoUtils.closeQuietly(reader);
            return line;
        }
    }

    public static boolean isRomMatch(String str) {
        // Null or empty input is replaced by the readRomInfo output. The prefix test lowercases
        // with the default locale. Because && binds tighter than ||, isVendorMatch decides
        // whenever the text is empty or lacks the prefix.
        if (TextUtils.isEmpty(str)) {
            str = readRomInfo();
        }
        // Falls back to the brand and manufacturer check
        return !TextUtils.isEmpty(str) && str.toLowerCase(Locale.getDefault()).startsWith(TextDecoder.decode(new byte[]{}, 240)) || isVendorMatch();
    }

    public static String readRomInfo() {
        // Returns the first output line of the command built from a decoded argument, or null.
        return runCommand(StringDecoder.decode(new byte[]{}, 144));
    }

    public static boolean isVendorMatch() {
        String str = Build.BRAND;
        boolean matched = false;
        try {
            // A non-empty brand starting with one decoded prefix returns true at once, without
            // looking at the manufacturer. Otherwise the manufacturer must be non-empty and start
            // with a second decoded prefix.
            if (TextUtils.isEmpty(str) || !str.toLowerCase(Locale.getDefault()).startsWith(TextDecoder.decode(new byte[]{}, 59))) {
                str = Build.MANUFACTURER;
                if (TextUtils.isEmpty(str)) {
                    return false;
                }
                if (!str.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode(new byte[]{}, 65))) {
                    return false;
                }
            }
            matched = true;
            return matched;
        } catch (Throwable t) {
            return matched;
        }
    }
}
