// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package runtime.strings.builder.support;

public final class DecodingStringBuilders {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendAndFinish(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendDecodedThen(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
