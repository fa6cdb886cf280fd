// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.builder.core;

public final class BuilderDecoder {
    public static String finishWithSuffix(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String finishWithTail(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
