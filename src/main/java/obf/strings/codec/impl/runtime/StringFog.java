// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package obf.strings.codec.impl.runtime;

public final class StringFog {
    public static String decrypt(byte[] data, int key) { return String.valueOf(key); }
}
