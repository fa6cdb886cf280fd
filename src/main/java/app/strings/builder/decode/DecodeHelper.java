// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder.decode;

public final class DecodeHelper {
    public static String decodeAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String decodeStrBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
