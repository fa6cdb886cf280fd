// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings;

public final class BuilderHelper {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedWith(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
