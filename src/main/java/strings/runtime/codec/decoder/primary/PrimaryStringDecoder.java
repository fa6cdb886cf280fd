// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package strings.runtime.codec.decoder.primary;

public final class PrimaryStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
