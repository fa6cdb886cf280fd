/*
 * Resolves and caches the current process name and uses it to make storage keys per-process.
 * getProcessName fills the shared volatile processName, and appendProcessSuffix reads it. Both
 * methods synchronize on the class, so keys only get a suffix once the name has been resolved.
 */
package com.qq.e.comm.managers.plugin;

import text.codec.bytes.decode.cipher.ByteStringDecoder;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class ProcessNameUtil {

    public static volatile String processName;

    /**
     * Returns key unchanged when key or the cached name is empty. Otherwise it appends the MD5 of
     * the process name from Md5Utils, with a separator between them unless the name ends with a
     * fixed suffix string.
     */
    public static synchronized String appendProcessSuffix(String key) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        String name = processName;
        if (TextUtils.isEmpty(name)) {
            return key;
        }

        boolean process = false;
        if (name.endsWith(StringDecoder.decode(new byte[]{}, 240))) {
            process = true;
        }

        return key + (process ? "" : ByteStringDecoder.decode(new byte[]{}, 162)) + Md5Utils.md5(name);
    }


    /**
     * On API 28 and above this asks Application.getProcessName; older versions search the running
     * processes for this pid. A failed search returns null and caches nothing, so the next call
     * tries again.
     */
    public static synchronized String getProcessName(Context context) {

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            return processName;
        }

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 35));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        return processName;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }
}
