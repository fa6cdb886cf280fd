// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.text.util;

public final class TextUtils2 {
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendTwoAndBuild(StringBuilder builder, Object value1, String value2) { return builder.append(value1).append(value2).toString(); }
    public static String buildDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static StringBuilder newBuilderWithString(String value) { return new StringBuilder().append(value); }
}
