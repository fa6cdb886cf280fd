package app.assets;

import app.strings.TextDecoder;

import com.text.decode.core.StringDecoder;

import java.security.MessageDigest;

/**
 * 计算字符串的摘要并转为字符串
 */
public final class HexDigest {
    /** Utility class - don't instantiate. */
    private HexDigest() {

    }

    // The mask to convert a byte to int.
    private static final int BYTE_MASK = 0xFF;
    private static final int HIGH_BYTE_MASK = 0xFFFFFF00;
    private static final int HEX_PREFIX_LENGTH = 6;

    // One string per 4-bit value, used to convert bytes to a string.
    private static final String[] NIBBLE_STRINGS = {
            TextDecoder.decode(new byte[]{}, 156),
            StringDecoder.decode(new byte[]{31}, 71),
            TextDecoder.decode(new byte[]{}, 6),
            StringDecoder.decode(new byte[]{3}, 214),
            StringDecoder.decode(new byte[]{4}, 150),
            StringDecoder.decode(new byte[]{-75}, 12),
            TextDecoder.decode(new byte[]{}, 253),
            TextDecoder.decode(new byte[]{}, 122),
            TextDecoder.decode(new byte[]{}, 161),
            TextDecoder.decode(new byte[]{}, 9),
            StringDecoder.decode(new byte[]{-37}, 37),
            TextDecoder.decode(new byte[]{}, 226),
            TextDecoder.decode(new byte[]{}, 59),
            StringDecoder.decode(new byte[]{-76}, 202),
            TextDecoder.decode(new byte[]{}, 1),
            StringDecoder.decode(new byte[]{-26}, 28),
    };

    /**
     * Converts a byte to a string of its two 4-bit parts.
     */
    private static String byteToText(byte b) {
        int value = (b < 0) ? (b + 256) : b;
        int d1 = value / 16;
        int d2 = value % 16;
        return NIBBLE_STRINGS[d1] + NIBBLE_STRINGS[d2];
    }


    /**
     * Converts a byte array to a string.
     */
    private static String bytesToText(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToText(bytes[i]));
        }
        return sb.toString();
    }


    /**
     * Computes the digest of a string and converts it to a string.
     * Returns a copy of the input if the digest cannot be computed.
     */
    public static String digestString(String s) {
        String digest = null;
        try {
            digest = new String(s);
            MessageDigest md = MessageDigest.getInstance(TextDecoder.decode(new byte[]{}, 150));
            digest = bytesToText(md.digest(digest.getBytes()));
        } catch (Exception e) {
            // ignore
        }
        return digest;
    }

    public static String digestHex(String data) {
        StringBuilder hex = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{-25, -93, -108}, 205));
            byte[] bytes = messageDigest.digest(data.getBytes());
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & BYTE_MASK | HIGH_BYTE_MASK).substring(HEX_PREFIX_LENGTH);
                hex.append(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return hex.toString();
    }
}
