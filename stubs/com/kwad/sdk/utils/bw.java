// Stand-in for the SDK class com.kwad.sdk.utils.bw, which the first commit lacks: runs work on the main thread.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class bw {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
