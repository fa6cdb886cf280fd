// Stand-in for the Tencent GDT ad SDK: its logger. Writes to android.util.Log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    private static final String TAG = "gdt_ad_mob";

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static void w(String msg) { Log.w(TAG, msg); }

    public static void w(String msg, Throwable t) { Log.w(TAG, msg, t); }

    public static void d(String msg) { Log.d(TAG, msg); }
}
