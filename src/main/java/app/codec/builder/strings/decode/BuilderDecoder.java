// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.strings.decode;

public final class BuilderDecoder {
    public static String decodeAppend(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
