// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ei, which this repository lacks: hands out the main thread's handler.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class ei {
    private static volatile Handler handler;

    public static Handler m() {
        if (handler == null) {
            synchronized (ei.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
