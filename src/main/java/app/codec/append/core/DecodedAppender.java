// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.append.core;

public final class DecodedAppender {
    public static void appendEntry(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendField(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
}
