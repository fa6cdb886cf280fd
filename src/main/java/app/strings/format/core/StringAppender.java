// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.format.core;

public final class StringAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedIntToString(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
