package ads.support.log.format;

import android.util.Log;

/** Appends a value to a log line and writes it under the tag. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logValue(StringBuilder builder, int value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
