// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text;

public final class MessageFormatter {
    public static String appendWithTag(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String formatWithTag(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
