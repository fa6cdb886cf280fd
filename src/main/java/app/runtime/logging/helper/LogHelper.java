// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.runtime.logging.helper;

public final class LogHelper {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void logBoolean(StringBuilder builder, boolean value, String tag) { android.util.Log.d(tag, builder.append(value).toString()); }
    public static void logInt(StringBuilder builder, int value, String tag) { android.util.Log.d(tag, builder.append(value).toString()); }
}
