// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.support.format.util;

public final class MessageFormatter {
    public static String buildMessage(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
