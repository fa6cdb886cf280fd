// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.builder.append;

public final class TextAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedFlag(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedValue(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
