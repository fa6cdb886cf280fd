/*
 * Finds the current process's name and classifies it. getProcessName caches the first non-empty
 * name it finds. It tries Application.getProcessName on API 28 and above, then a reflective static
 * call, and then readProcessNameFromProc, which reads a per-pid file. isMainProcess and
 * getProcessSuffix interpret that name against decoded markers.
 */
package com.bytedance.pangle.runtime;

import codec.strings.table.base.lookup.ByteStringDecoder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.ErrorLogger;
import com.strings.encoded.core.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessUtils {
    private static String processName;
    private static List<String> processNameCache = new CopyOnWriteArrayList<String>();

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing the decoded marker is never treated as main. Otherwise only a name
        // equal to the package name counts, and a null name gives false.
        if (processName != null && processName.contains(ByteStringDecoder.decode(new byte[]{}, 204))) {
            return false;
        }

        return processName != null && processName.equals(context.getPackageName());
    }

    private static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    StringDecoder.decode(new byte[]{}, 173) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, 157)),
                    ByteStringDecoder.decode(new byte[]{}, 175)));
            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first zero character or at end of stream, because read returns
            // -1 there and the loop continues only on positive values.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decode(new byte[]{}, 18),
                        ByteStringDecoder.decode(new byte[]{}, 182) + processName.toString());
            }
            return processName.toString();
        } catch (Throwable ignore) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        // This line is reached only when opening or reading threw; the failure is swallowed and
        // null is returned.
        return null;
    }

    public static String getProcessName(Context context) {
        // Only a non-empty name is cached, so an empty result lets a later call try again.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {// API 28+ exposes the process name directly
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    ProcessUtils.processName = processName;
                }
                // On API 28 and above the method returns here without trying the other sources,
                // even when the name came back empty.
                return ProcessUtils.processName;
            }
        } catch (Throwable ignored) {
        }
        try {
            String processName = (String) MethodUtils.invokeStaticMethod(Class.forName(ByteStringDecoder.decode(new byte[]{}, 142)),
                    ByteStringDecoder.decode(new byte[]{}, 54));
            if (!TextUtils.isEmpty(processName)) {
                ProcessUtils.processName = processName;
            }
            return ProcessUtils.processName;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            // The per-pid file fallback runs only when the reflective call throws, and its result,
            // null included, overwrites the cached field.
            ProcessUtils.processName = readProcessNameFromProc();
            return ProcessUtils.processName;
        }
    }

    public static String getProcessSuffix(String processName) {
        if (TextUtils.isEmpty(processName) || !processName.contains(ByteStringDecoder.decode(new byte[]{}, 91))) {
            return StringDecoder.decode(new byte[]{}, 186);
        }
        // split takes a regular expression, and element 1 is the text between the first and second
        // separator matches; names that are empty or lack the marker already returned the decoded
        // default.
        String[] split = processName.split(ByteStringDecoder.decode(new byte[]{}, 67));
        return split[1];
    }
}
