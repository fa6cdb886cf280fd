// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder.core;

public final class StringAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String formatDecoded(byte[] data, int key, String value1, String value2) { return String.valueOf(key) + value1 + value2; }
    public static void prependDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
