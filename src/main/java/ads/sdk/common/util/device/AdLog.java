/*
 * Writes debug, info and error lines to the Android log under the caller's tag, and String.valueOf
 * turns a null message into the text null before it is logged.
 */
package ads.sdk.common.util.device;

import android.util.Log;

/** The ad templates' log. */
public final class AdLog {
    private AdLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
