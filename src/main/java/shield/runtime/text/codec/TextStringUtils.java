// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package shield.runtime.text.codec;

public final class TextStringUtils {
    public static String getFromDecodedCoords(byte[] data, int key) { return String.valueOf(key); }
}
