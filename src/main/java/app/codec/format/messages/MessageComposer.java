// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.format.messages;

public final class MessageComposer {
    public static String composeMessage(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String concatMessage(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
