// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package core.text.concat;

public final class StringConcat {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendDecodedAndLong(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendTextDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendValueAndChar(StringBuilder builder, Object value1, char value2) { return builder.append(value1).append(value2).toString(); }
}
