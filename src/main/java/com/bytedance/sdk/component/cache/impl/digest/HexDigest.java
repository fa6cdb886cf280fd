/*
 * Hashes a string's bytes with a MessageDigest and renders the hash as lowercase hexadecimal, two
 * characters per byte. The digest method passes the hash bytes to toHex, whose whole-array form
 * delegates to the ranged form.
 */
package com.bytedance.sdk.component.cache.impl.digest;

import app.codec.text.strings.decode.StringDecoder;

import java.security.MessageDigest;

public class HexDigest {

    /**
     * Lookup table indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Digests the bytes of {@code target} and returns the result as lowercase hex.
     * Returns null for a null or empty string, or when digesting fails.
     */
    public static String digest(String target) {
        try {
            if (target != null && target.length() != 0) {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeStr(new byte[]{}, 250));
                messageDigest.update(target.getBytes(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 160)));
                return toHex(messageDigest.digest());
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            throw new NullPointerException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 24));
        }
        return toHex(data, 0, data.length);
    }

    public static String toHex(byte[] data, int offset, int length) {
        if (data == null) {
            throw new NullPointerException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 237));
        } else if (offset >= 0 && offset + length <= data.length) {
            char[] chars = new char[length * 2];
            int charIndex = 0;

            for (int i = 0; i < length; ++i) {
                // Masking with 255 turns the signed byte into 0–255, so byte -1 becomes 255
                // instead of producing a negative index.
                int value = data[i + offset] & 255;
                // High nibble first, then low nibble: 26 gives 26 >> 4 = 1 ('1') and 26 & 15 = 10
                // ('a'), so the output is "1a".
                chars[charIndex++] = HEX_DIGITS[value >> 4];
                chars[charIndex++] = HEX_DIGITS[value & 15];
            }

            return new String(chars, 0, chars.length);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
