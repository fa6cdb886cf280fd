// Stands in for the hidden-string decoder's log helper: decodes nothing; appends the value to the message and logs it under the tag.
package protect.runtime.helpers.impl;

import android.util.Log;

public final class LogHelper {
    public static void logWithValue(StringBuilder builder, Object value, String tag) { Log.d(tag, builder.append(value).toString()); }
}
