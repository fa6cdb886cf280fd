// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.text;

public final class BuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
