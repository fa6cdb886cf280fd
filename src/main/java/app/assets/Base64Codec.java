/*
 * Converts bytes to standard Base64 text with '=' padding, and back again. It uses two tables
 * built once in the static block: ENCODE_TABLE maps a 6-bit value to its character, and
 * DECODE_TABLE maps an ASCII character back to its value, or to -1. encode turns each 3 bytes into
 * 4 characters and pads a short tail. decode strips whitespace, needs whole 4-character groups,
 * and accepts padding only in the last group.
 */
package app.assets;

/**
 * Base64 encoder and decoder; malformed input decodes to null.
 */
public final class Base64Codec {
    private static final int ALPHABET_SIZE = 64;
    private static final int ASCII_SIZE = 128;
    private static final int BITS_PER_GROUP_3 = 24;
    private static final int BITS_PER_BYTE = 8;
    private static final int TWO_BYTE_BITS = 16;
    private static final int CHARS_PER_GROUP = 4;
    /**
     * Indexed by character code, so it has 128 slots, and callers must check c < 128 first, as
     * DECODE_TABLE_PLACEHOLDER does.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static final char[] ENCODE_TABLE = new char[ALPHABET_SIZE];
    private static final char PAD_CHAR = '=';

    private static final boolean UNUSED_FLAG = false;
    private static final int NEGATIVE_BYTE_MASK = -128;

    // Builds the lookup tables for the standard alphabet (A-Z, a-z, 0-9, '+', '/')
    static {
        for (int i = 0; i < ASCII_SIZE; ++i) {
            DECODE_TABLE[i] = -1;
        }
        // Each letter and digit gets its alphabet position; for example, 'T' (84) gets 19. '='
        // keeps -1, so padding fails the alphabet test and is accepted only where decode checks
        // for it directly.
        for (int i = 90; i >= 65; --i) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; --i) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        for (int i = 57; i >= 48; --i) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }
        int i = 0;
        for (int j = 26; j <= 51; ++j, ++i) {
            ENCODE_TABLE[j] = (char) (97 + i);
        }
        i = 0;
        for (int j = 52; j <= 61; ++j, ++i) {
            ENCODE_TABLE[j] = (char) (48 + i);
        }
        ENCODE_TABLE[62] = (char) 43;
        ENCODE_TABLE[63] = (char) 47;
    }

    /**
     * True only for alphabet characters. Testing c < 128 first keeps non-ASCII characters from
     * indexing past the table.
     */
    private static boolean DECODE_TABLE_PLACEHOLDER(char c) {
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    /**
     * Compacts the array in place and returns the new length. For example, "TW\nFu" leaves TWFu in
     * the first four slots and returns 4; slots past that length still hold old characters, which
     * decode never reads. A null array gives 0.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int newLength = 0;
            int i = 0;

            for (int length = data.length; i < length; ++i) {
                if (!isWhitespace(data[i])) {
                    data[newLength++] = data[i];
                }
            }

            return newLength;
        }
    }

    /**
     * Example: the bytes 77, 97, 110 ("Man") give "TWFu". Null gives null, and an empty array
     * gives an empty string.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int lengthBits = data.length * BITS_PER_BYTE;
            if (lengthBits == 0) {
                return "";
            } else {
                int remainderBits = lengthBits % BITS_PER_GROUP_3;
                int fullGroups = lengthBits / BITS_PER_GROUP_3;

                // Four characters for each started 3-byte group. For example, 4 bytes are 32 bits,
                // one full group plus 8 bits, so they give 8 characters ending in "==".
                char[] encoded = new char[(remainderBits != 0 ? fullGroups + 1 : fullGroups) * CHARS_PER_GROUP];
                int group = 0;
                int dataIndex = 0;
                int encodedIndex = 0;

                // Negative bytes are shifted as if unsigned by clearing the sign-extended bits
                while (group < fullGroups) {
                    byte first = data[dataIndex++];
                    byte second = data[dataIndex++];
                    byte third = data[dataIndex++];
                    byte secondLow = (byte) (second & 15);
                    byte firstLow = (byte) (first & 3);
                    // For example, byte -1 (0xFF): -1 >> 2 is still -1, XOR 192 clears bits 6 and
                    // 7, and the byte cast leaves 63, the same as 0xFF >>> 2.
                    byte firstHigh = (byte) ((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    byte secondHigh = (byte) ((second & -128) == 0 ? second >> 4 : (second >> 4 ^ 240));
                    byte thirdHigh = (byte) ((third & -128) == 0 ? third >> 6 : (third >> 6 ^ 252));
                    encoded[encodedIndex++] = ENCODE_TABLE[firstHigh];
                    // The first byte's low 2 bits become the high bits of the second 6-bit value;
                    // for "Man", 1 << 4 | 6 = 22, which is 'W'.
                    encoded[encodedIndex++] = ENCODE_TABLE[firstLow << 4 | secondHigh];
                    encoded[encodedIndex++] = ENCODE_TABLE[secondLow << 2 | thirdHigh];
                    encoded[encodedIndex++] = ENCODE_TABLE[third & 63];
                    group++;
                }

                // With one byte left, its 8 bits fill two characters and two '=' follow. For
                // example, 77 gives 'T' (19) and 'Q' (1 << 4 = 16), so "TQ==".
                if (remainderBits == BITS_PER_BYTE) {
                    byte first = data[dataIndex];
                    byte firstLow = (byte) (first & 3);
                    byte firstHigh = (byte) ((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    encoded[encodedIndex++] = ENCODE_TABLE[firstHigh];
                    encoded[encodedIndex++] = ENCODE_TABLE[firstLow << 4];
                    encoded[encodedIndex++] = '=';
                    encoded[encodedIndex] = '=';
                } else if (remainderBits == TWO_BYTE_BITS) {
                    byte first = data[dataIndex];
                    byte second = data[dataIndex + 1];
                    byte secondLow = (byte) (second & 15);
                    byte firstLow = (byte) (first & 3);
                    byte firstHigh = (byte) ((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    byte secondHigh = (byte) ((second & -128) == 0 ? second >> 4 : (second >> 4 ^ 240));
                    encoded[encodedIndex++] = ENCODE_TABLE[firstHigh];
                    encoded[encodedIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
                    encoded[encodedIndex++] = ENCODE_TABLE[secondLow << 2];
                    encoded[encodedIndex] = '=';
                }

                return new String(encoded);
            }
        }
    }

    /**
     * Returns null for null text, for a length that isn't a multiple of 4, or for a non-alphabet
     * character in a full group. Text that is empty after whitespace is stripped gives an empty
     * array.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            char[] chars = encoded.toCharArray();
            int length = removeWhitespace(chars);
            if (length % CHARS_PER_GROUP != 0) {
                return null;
            } else {
                int groupCount = length / CHARS_PER_GROUP;
                if (groupCount == 0) {
                    return new byte[0];
                } else {
                    // Sized as if every group held 3 bytes. A padded last group is copied into a
                    // shorter array.
                    byte[] decoded = new byte[groupCount * 3];
                    int group = 0;
                    int charIndex = 0;
                    int decodedIndex = 0;

                    // All groups but the last one carry no padding
                    for (; group < groupCount - 1; ++group) {
                        char c1 = chars[charIndex++];
                        if (!DECODE_TABLE_PLACEHOLDER(c1)) {
                            return null;
                        }

                        char c2 = chars[charIndex++];
                        if (!DECODE_TABLE_PLACEHOLDER(c2)) {
                            return null;
                        }

                        char c3 = chars[charIndex++];
                        if (!DECODE_TABLE_PLACEHOLDER(c3)) {
                            return null;
                        }

                        char c4 = chars[charIndex++];
                        if (!DECODE_TABLE_PLACEHOLDER(c4)) {
                            return null;
                        }

                        byte b1 = DECODE_TABLE[c1];
                        byte b2 = DECODE_TABLE[c2];
                        byte b3 = DECODE_TABLE[c3];
                        byte b4 = DECODE_TABLE[c4];
                        // Four 6-bit values pack into three bytes: "TWFu" is 19, 22, 5, 46, which
                        // gives 77, 97, 110. b3 >> 2 & 15 groups as (b3 >> 2) & 15, and the byte
                        // cast drops the bits that b3 << 6 pushes past 8.
                        decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        decoded[decodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decoded[decodedIndex++] = (byte) (b3 << 6 | b4);
                    }

                    // The last group sets the output length: four alphabet characters give 3
                    // bytes, two followed by "==" give 1, and three followed by '=' give 2. A '='
                    // in the third slot before a non-padding fourth character returns null.
                    char c1 = chars[charIndex++];
                    if (DECODE_TABLE_PLACEHOLDER(c1)) {
                        char c2 = chars[charIndex++];
                        if (DECODE_TABLE_PLACEHOLDER(c2)) {
                            byte b1 = DECODE_TABLE[c1];
                            byte b2 = DECODE_TABLE[c2];
                            char c3 = chars[charIndex];
                            char c4 = chars[charIndex + 1];
                            if (DECODE_TABLE_PLACEHOLDER(c3) && DECODE_TABLE_PLACEHOLDER(c4)) {
                                byte b3 = DECODE_TABLE[c3];
                                byte b4 = DECODE_TABLE[c4];
                                decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                                decoded[decodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                                decoded[decodedIndex] = (byte) (b4 | b3 << 6);
                                return decoded;
                            } else if (isPadding(c3) && isPadding(c4)) {
                                // Bits that a single byte can't carry must be zero. "TQ==" has b2
                                // = 16 and decodes to 77, while "TR==" has b2 = 17 and returns
                                // null.
                                if ((b2 & 15) != 0) {
                                    return null;
                                } else {
                                    // decodedIndex equals group * 3 here, because only the full
                                    // groups advanced it, so the last byte lands right after the
                                    // copied ones.
                                    byte[] result = new byte[group * 3 + 1];
                                    System.arraycopy(decoded, 0, result, 0, group * 3);
                                    result[decodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                                    return result;
                                }
                            } else if (!isPadding(c3) && isPadding(c4)) {
                                byte b3 = DECODE_TABLE[c3];
                                // In the same way, the low 2 bits of the third value must be zero
                                // when two bytes are encoded.
                                if ((b3 & 3) != 0) {
                                    return null;
                                } else {
                                    byte[] result = new byte[group * 3 + 2];
                                    System.arraycopy(decoded, 0, result, 0, group * 3);
                                    result[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                                    result[decodedIndex] = (byte) (b3 >> 2 & 15 | (b2 & 15) << 4);
                                    return result;
                                }
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    /**
     * Only space, CR, LF and tab are stripped. Any other character stays and is checked against
     * the alphabet.
     */
    private static boolean isWhitespace(char c) {
        return c == 32 || c == 13 || c == 10 || c == 9;
    }
}
