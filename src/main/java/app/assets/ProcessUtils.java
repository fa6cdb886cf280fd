/*
 * Finds the current process name by trying three sources in turn: a static method reached by
 * reflection, a file read byte by byte, and the ActivityManager list of running processes matched
 * by pid. Each source returns "" on any failure, which is what makes getProcessName move on to the
 * next. "" is also the final result when all three fail. isMainProcess builds on that result, and
 * getProcessNameByPid runs the same list lookup for any pid.
 */
package app.assets;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.strings.codec.impl.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName(Context context) {
        String processNameViaReflection = getProcessNameViaReflection(context);
        if (processNameViaReflection.isEmpty()) {
            String processNameFromFile = readProcessNameFromFile();
            if (processNameFromFile.isEmpty()) {
                return getCurrentProcessName(context);
            }
            return processNameFromFile;
        }
        return processNameViaReflection;
    }

    private static String getProcessNameViaReflection(Context context) {
        String decode = StringDecoder.decode(new byte[]{  }, 4);
        Class<?> cls;
        try {
            // The class is loaded without running its static initializer; if it is missing, the
            // result is "".
            cls = Class.forName(decode, false, Application.class.getClassLoader());
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
        String decode2 = StringDecoder.decode(new byte[]{  }, 88);
        try {
            Method declaredMethod = cls.getDeclaredMethod(decode2);
            declaredMethod.setAccessible(true);
            // A null receiver calls the method as a static one; a null or non-String result yields
            // "".
            Object invoke = declaredMethod.invoke((Object) null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
            return "";
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Same search as getProcessNameByPid, fixed to this process's own pid.
     */
    private static String getCurrentProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(app.codec.StringDecoder.decode(new byte[]{  }, 23))).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    private static String readProcessNameFromFile() {
        String decode = StringDecoder.decode(new byte[]{  }, 206);
        FileInputStream in = null;
        try {
            in = new FileInputStream(decode);
            // Reads at most 256 bytes one at a time, stopping at end of file (read returns -1) or
            // at the first zero byte; read <= 0 covers both. For example, bytes 'a', 'b', 0 give
            // "ab", and 256 non-zero bytes give a 256-byte name.
            byte[] bArr = new byte[256];
            int i = 0;
            while (true) {
                int read = in.read();
                if (read <= 0 || i >= 256) {
                    // If nothing was read before the stop, the result is "", and getProcessName
                    // falls through to ActivityManager.
                    if (i <= 0) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                    // The bytes become text under a fixed decoded charset name; an unsupported
                    // charset throws and ends in the catch below, which still closes the stream.
                    String processName = new String(bArr, 0, i, app.codec.StringDecoder.decode(new byte[]{  }, 96));
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return processName;
                }
                bArr[i] = (byte) read;
                i++;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return "";
        }
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // Requires an exact, non-empty match with the package name, so a secondary process such as
        // "pkg:remote" counts as not main.
        return packageName.equals(processName) && processName.length() > 0;
    }

    /**
     * Linear search of the running-process list; the result is "" when the list is null or no
     * entry has this pid.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{  }, 114))).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
            if (next.pid == pid) {
                return next.processName;
            }
        }
        return "";
    }
}
