// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.impl;

public final class DecodedAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
}
