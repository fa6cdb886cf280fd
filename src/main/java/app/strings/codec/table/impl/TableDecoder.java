// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.codec.table.impl;

public final class TableDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
