// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.format.util;

public final class FormattedDecoder {
    public static String decodeAppend(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
