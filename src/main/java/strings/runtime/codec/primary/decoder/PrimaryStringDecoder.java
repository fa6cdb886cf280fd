// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package strings.runtime.codec.primary.decoder;

public final class PrimaryStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
