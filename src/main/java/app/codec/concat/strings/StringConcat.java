// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.concat.strings;

public final class StringConcat {
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
