// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder;

public final class DecodedAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLong(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
