/*
 * Declares native entry points and a single log hook that forwardLog passes messages to. Calling
 * any native method before its library is loaded throws UnsatisfiedLinkError.
 */
package com.telvirix.sdk;

import android.util.Log;

import app.codec.strings.encoded.table.StringDecoder;
import com.strings.pool.data.TextDecoder;

public class NativeBridge {

    public interface LogCallback {
        void onLog(int level, String tag, String message);
    }

    /**
     * Only one listener is kept; each setLogListener call replaces it, and passing null clears it.
     */
    private static LogCallback logListener;

    public static void setLogListener(LogCallback listener) {
        logListener = listener;
    }

    /**
     * With no listener set, the given level, tag and message are discarded, and only a fixed error
     * line is written to logcat.
     */
    public static void forwardLog(int level, String tag, String message) {
        if (logListener != null) {
            logListener.onLog(level, tag, message);
        } else {
            Log.e(TextDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 96));
        }
    }

    /**
     * These methods have no Java body; their arguments are passed as-is to the native
     * implementation.
     */
    public static native void NQejwCOLjSEjSN(String name, int k, float count);
    public static native void fGoVmo(String name);
    public static native void FttyrcYlAahSpVZQ();
    public static native void JdgSjCmQbtaAXF();
    public static native void NRCrl();
    public static native void Wedykq();
    public static native void wbqyzFcQug(String userId);
    public static native void OAEZJVL(String key, String value);
    public static native void EfRGuDsdRd(String category, String method, String label, float value, String extJson, String sessionId, String deviceInfo);
    public static native void wScgEt(String sessionId, float score);
    public static native void uselckisteTGgDP(String orderId, int cents, float timestamp);
    public static native void IRgHYoNSLNzyMowwsM(String key, String value, float timestamp);
    public static native void YtNeJMYiDqKVt(String key, String value, float timestamp);
    public static native void xbQkT(String key, int value, float label);
    public static native void ArosTE(int level);
    public static native void Yify(int level, String tag, int value);
    public static native void qHjhbs();
    public static native void zYxrCmyptbC();
    public static native void WhNnknpgWDXjb(String platform, String errorMessage, String stackTrace, String channelId);
    public static native void ZykHR(String level, String description, String currentActivity, String lastEvent);
}
