// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package protect.strings.builder.util;

public final class BuilderHelper {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedCount(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
