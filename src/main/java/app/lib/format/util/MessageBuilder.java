// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.lib.format.util;

public final class MessageBuilder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
