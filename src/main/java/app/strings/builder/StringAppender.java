// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder;

public final class StringAppender {
    public static void appendDecodedElapsed(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedLong(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
