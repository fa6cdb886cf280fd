// Stands in for the hidden-string decoder's log helper: decodes nothing; appends the value to the message and logs it under the tag.
package app.shared.log.impl;

import android.util.Log;

public final class LogHelper {
    public static void logBoolean(StringBuilder builder, boolean value, String tag) { Log.d(tag, builder.append(value).toString()); }
    public static void logInt(StringBuilder builder, int value, String tag) { Log.d(tag, builder.append(value).toString()); }
}
