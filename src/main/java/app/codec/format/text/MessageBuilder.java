// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.format.text;

public final class MessageBuilder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendTagDecoded(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
