// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text;

public final class StringConcat {
    public static void append(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String concat(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String concatLong(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
