// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package shield.runtime.builder.util;

public final class TextBuilders {
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static StringBuilder newBuilderWithString(Object value) { return new StringBuilder().append(value); }
}
