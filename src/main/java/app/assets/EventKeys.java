/*
 * Holds ten string constants that are produced once, when the class initializes, by running byte
 * arrays through a reversible XOR chain with a separate key for each constant; keyPrefix is a
 * plain literal and needs no such step.
 */
package app.assets;

public class EventKeys {

    public static final String ENCODED_STRING_0;
    public static final String ENCODED_STRING_1;
    public static final String ENCODED_STRING_2;
    public static final String ENCODED_STRING_3;
    public static final String ENCODED_STRING_4;
    public static final String ENCODED_STRING_5;
    public static final String ENCODED_STRING_6;
    public static final String ENCODED_STRING_7;
    public static final String ENCODED_STRING_8;
    public static final String ENCODED_STRING_9;

    /** Prefix of the prefixed meta-data keys (IdentifierResolver). */
    public static final String keyPrefix = "";

    static {
        // new String(byte[]) turns the bytes into text with the platform default charset.
        ENCODED_STRING_0 = new String(xorDecode(new byte[] {  }, 0));
        ENCODED_STRING_1 = new String(xorDecode(new byte[] {  }, 38));
        ENCODED_STRING_2 = new String(xorDecode(new byte[] {  }, 159));
        ENCODED_STRING_3 = new String(xorDecode(new byte[] {  }, 132));
        ENCODED_STRING_4 = new String(xorDecode(new byte[] {  }, 112));
        ENCODED_STRING_5 = new String(xorDecode(new byte[] {  }, 112));
        ENCODED_STRING_6 = new String(xorDecode(new byte[] {  }, 46));
        ENCODED_STRING_7 = new String(xorDecode(new byte[] {  }, 143));
        ENCODED_STRING_8 = new String(xorDecode(new byte[] {  }, 84));
        ENCODED_STRING_9 = new String(xorDecode(new byte[] {  }, 90));
    }

    /**
     * Walks from the last byte down, so arr[i - 1] still holds its original value when it is XORed
     * into arr[i], then XORs the first byte with the key's low byte. For example, {0x10, 0x30}
     * with key 5 becomes {0x15, 0x20}. The array is changed in place and returned, and it needs at
     * least one byte because arr[0] is always touched.
     */
    private static byte[] xorDecode(byte[] arr, Integer key) {
        for (int i = arr.length - 1; i > 0; i--) {
            arr[i] = (byte) (arr[i] ^ arr[i - 1]);
        }
        arr[0] = (byte) (arr[0] ^ key.byteValue());
        return arr;
    }
}
