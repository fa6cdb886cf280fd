/*
 * Gathers main-thread diagnostics for an ANR: buildThreadStackInfo snapshots the stack of the
 * thread behind the main Looper into a small JSON object, and getAnrInfo waits up to the given
 * timeout for the system's process error state and formats it only when that state's pid matches
 * the current process. The two methods share no state and can be called in either order.
 */
package com.bytedance.anr.watch;

import shield.runtime.text.codec.impl.StringDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.bytedance.diagnostics.util.MemoryInfoCollector;
import com.bytedance.diagnostics.util.StackTraceUtils;
import com.guard.strings.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrUtils {
    public static JSONObject buildThreadStackInfo(boolean crash) throws JSONException {
        // The stack is read at call time, so it shows what the main thread is doing now.
        StackTraceElement[] stackTraces = Looper.getMainLooper().getThread().getStackTrace();
        JSONObject threadStack = new JSONObject();
        threadStack.put(TextDecoder.decode(new byte[]{}, 32), 1);
        threadStack.put(StringDecoder.decode(new byte[]{}, 119), StackTraceUtils.formatStackTrace(stackTraces));
        return threadStack;
    }

    public static String getAnrInfo(Context context, int timeout) {
        // A null result skips the formatting below, so the method returns null.
        ActivityManager.ProcessErrorStateInfo errorStateInfo = MemoryInfoCollector.waitForErrorState(context, timeout);
        String anrInfo = null;
        // Only report the error state when it belongs to this process
        if (errorStateInfo != null && android.os.Process.myPid() == errorStateInfo.pid) {
            anrInfo = AnrInfoFormatter.format(errorStateInfo);
        }
        return anrInfo;
    }
}
