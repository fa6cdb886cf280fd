// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package outline.support.strings.codec.table;

public final class StringTable {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
