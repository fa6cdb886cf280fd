// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package guard.strings.codec.alternate.decoder;

public final class AlternateStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
