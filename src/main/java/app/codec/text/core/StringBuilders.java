// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.text.core;

public final class StringBuilders {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendDecodedAndInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
