// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package protect.runtime.text.builder;

public final class StringBuilderHelper {
    public static String appendAndClose(StringBuilder builder, String value1, char value2, char value3) { return builder.append(value1).append(value2).append(value3).toString(); }
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
