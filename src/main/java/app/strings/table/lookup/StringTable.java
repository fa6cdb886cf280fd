// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.table.lookup;

public final class StringTable {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
