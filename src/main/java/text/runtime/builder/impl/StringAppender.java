// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package text.runtime.builder.impl;

public final class StringAppender {
    public static void appendWithBoolean(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendWithInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendWithString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
