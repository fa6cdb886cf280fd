/*
 * Another set of native entry points with its own log hook. It works the same way as
 * NativeBridge's hook but keeps a separate listener, so setting one does not set the other.
 */
package com.telvirix.sdk;

import android.util.Log;

import app.codec.strings.encoded.table.StringDecoder;
import com.strings.pool.data.TextDecoder;

public class NativeEventBridge {

    public interface LogCallback {
        void onLog(int level, String tag, String message);
    }

    /**
     * Each setLogListener call replaces this listener; null makes forwardLog write a fixed error
     * line instead.
     */
    private static LogCallback logListener;

    public static void setLogListener(LogCallback listener) {
        logListener = listener;
    }

    public static void forwardLog(int level, String tag, String message) {
        if (logListener != null) {
            logListener.onLog(level, tag, message);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 159), TextDecoder.decode(new byte[]{}, 226));
        }
    }

    /**
     * These calls are handled in native code; any range or mode checks on the arguments happen
     * there.
     */
    public static native void AXdMAmH();
    public static native void AlXLfDabeNtlwNDwHEqS();
    public static native void efHBYb();
    public static native void ihyFlK();
    public static native void HEFaKCjOOzxndn(int mode);
    public static native void vRXazK(int level);
    public static native void BPQW(int min, int max);
    public static native void guVAkaMEBiChZN(int min, int max);
    public static native void iGlQS(int key, float val);
    public static native void JAJMvMg(String key, String val, String sub, String extJson);
    public static native void mKqAVf();
}
