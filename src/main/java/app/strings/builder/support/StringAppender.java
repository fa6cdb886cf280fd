// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder.support;

public final class StringAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedValue(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
