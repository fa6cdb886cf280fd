// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.concat;

public final class StringConcat {
    public static void appendLong(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String plusBoolean(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String plusLong(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String withBoolean(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
