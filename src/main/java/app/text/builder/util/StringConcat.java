// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.builder.util;

public final class StringConcat {
    public static String appendAll(StringBuilder builder, String value1, String value2) { return builder.append(value1).append(value2).toString(); }
    public static String concatDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String join(int value1, String value2) { return "" + value1 + value2; }
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
