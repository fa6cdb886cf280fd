// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.log.format.impl;

public final class LogFormat {
    public static void appendLabelAndIndex(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLabelAndKey(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendAndLog(StringBuilder builder, int value, String tag) { builder.append(value); android.util.Log.d(tag, builder.toString()); }
}
