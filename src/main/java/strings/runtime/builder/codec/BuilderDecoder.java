// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package strings.runtime.builder.codec;

public final class BuilderDecoder {
    public static String decodeAndAppend(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
