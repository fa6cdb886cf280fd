// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package codec.strings.builder.util;

public final class BuilderHelper {
    public static void appendAll(StringBuilder builder, String value1, String value2, String value3) { builder.append(value1).append(value2).append(value3); }
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static boolean fileExists(String value) { return new java.io.File(String.valueOf(value)).exists(); }
}
