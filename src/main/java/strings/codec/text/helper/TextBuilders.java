// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package strings.codec.text.helper;

public final class TextBuilders {
    public static String appendTextAndFlag(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendTextToString(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendFlagAndLog(StringBuilder builder, boolean value, String tag) { android.util.Log.d(tag, builder.append(value).toString()); }
}
