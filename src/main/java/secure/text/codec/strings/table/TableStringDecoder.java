// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package secure.text.codec.strings.table;

public final class TableStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
