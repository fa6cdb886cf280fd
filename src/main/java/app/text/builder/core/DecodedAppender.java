// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.builder.core;

public final class DecodedAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
