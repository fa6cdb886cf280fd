// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package guard.strings.builder.keyed;

public final class BuilderDecoder {
    public static String decodeInto(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
