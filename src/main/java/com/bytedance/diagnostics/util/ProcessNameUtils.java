/*
 * Resolves the current process name by trying up to three sources in turn and storing the first
 * non-empty answer in a static field. getProcessName first asks the platform API on API 28 and
 * later. It then tries a static no-argument method, looked up reflectively by decoded class and
 * method names. Last, it reads a file whose path combines the pid with decoded parts. Each source
 * returns null on failure instead of throwing, so the chain moves on. The field has no locking, so
 * concurrent first calls may each run the lookups.
 */
package com.bytedance.diagnostics.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;

import com.stringguard.runtime.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import protect.strings.text.codec.impl.TextDecoder;

public class ProcessNameUtils {
    /**
     * Holds the last result. A null or empty value does not count as cached, so a failed lookup is
     * retried on the next call.
     */
    private static String cachedProcessName;

    private static String readProcessNameFromFile() {
        BufferedReader bufferedReader = null;
        String processName;
        try {
            // The path is a decoded prefix, then the pid, then a decoded suffix; the file is read
            // with a decoded charset name.
            StringBuilder path = new StringBuilder(StringDecoder.decode(new byte[]{}, 171));
            path.append(android.os.Process.myPid());
            path.append(StringDecoder.decode(new byte[]{}, 172));
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path.toString()), StringDecoder.decode(new byte[]{}, 250)));
            StringBuilder sb = new StringBuilder();
            // Stops at the first NUL or end of stream
            while (true) {
                int read = bufferedReader.read();
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            // An empty file gives an empty string rather than null, so getProcessName treats it as
            // a miss.
            processName = sb.toString();
        } catch (Throwable t) {
            // Any failure, such as a missing file or an unknown charset, closes the reader if it
            // was opened and returns null.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        return processName;
    }

    private static String readProcessNameReflectively() {
        String processName = null;
        try {
            // The class is loaded without initializing it, through the Application class loader.
            // invoke(null) below means the declared method must be static and take no arguments.
            Method method = Class.forName(TextDecoder.decode(new byte[]{}, 220), false, Application.class.getClassLoader()).getDeclaredMethod(TextDecoder.decode(new byte[]{}, 221));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            // A null or non-String result leaves the value null; errors are logged, not thrown.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable th) {
            LogUtils2.logError(th);
        }
        return processName;
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameFromApi();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = readProcessNameReflectively();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = readProcessNameFromFile();
        return cachedProcessName;
    }

    private static String getProcessNameFromApi() {
        // Application.getProcessName exists only from API 28, so older devices go straight to
        // null.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                return Application.getProcessName();
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }
        return null;
    }
}
