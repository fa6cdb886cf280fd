// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder.text;

public final class DecodingBuilder {
    public static String buildWithSuffix(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildWithTrailer(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
