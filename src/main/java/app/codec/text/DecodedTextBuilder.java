// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.text;

public final class DecodedTextBuilder {
    public static String appendWithLeadingText(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendWithPrefix(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String finishWithSuffix(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String finishWithTrailingText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
