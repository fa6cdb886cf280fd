// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util.text.builder.core;

public final class StringConcat {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendWithValue(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendWithValueAndBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
