// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package stringguard.runtime.codec.secondary.impl;

public final class SecondaryStringDecoder {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
