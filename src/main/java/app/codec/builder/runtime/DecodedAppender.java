// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.runtime;

public final class DecodedAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
