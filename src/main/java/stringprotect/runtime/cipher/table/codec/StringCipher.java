// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package stringprotect.runtime.cipher.table.codec;

public final class StringCipher {
    public static String decrypt(byte[] data, int key) { return String.valueOf(key); }
}
