/*
 * Encrypts and decrypts strings with a key padded or cut to 16 bytes, wrapping ciphertext in
 * unpadded, unwrapped Base64. encrypt runs encryptBytes and then Base64-encodes; decrypt
 * Base64-decodes and then runs decryptBytes. Both public methods return an empty string on any
 * failure instead of throwing.
 */
package app.assets;

import android.text.TextUtils;
import android.util.Base64;

import app.strings.TextDecoder;

import com.text.decode.core.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
    private static final int BLOCK_SIZE = 16;
    private static Charset CHARSET = Charset.forName(StringDecoder.decode(new byte[]{}, 34));
    private static final String KEY_ALGORITHM = TextDecoder.decode(new byte[]{}, 179);
    private static final String CIPHER_TRANSFORM = TextDecoder.decode(new byte[]{}, 137);

    /**
     * Empty or null input returns "" before decoding; bad Base64 or a wrong key also end up as ""
     * via the catch or a null result.
     */
    public static String decrypt(String base64Content, String key) {
        if (TextUtils.isEmpty(base64Content)) {
            return "";
        }

        String ret = "";
        byte[] t;
        try {
            t = Base64.decode(base64Content.getBytes(), Base64.NO_WRAP);
            if (t != null) {
                t = decryptBytes(t, key);
                if (t != null) {
                    ret = new String(t);
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

    private static byte[] encryptBytes(String data, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, 245));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 125));
            // The same 16 key bytes serve as both the key and the IV, so one key string always
            // yields the same ciphertext for the same text.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data.getBytes(CHARSET));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    private static byte[] decryptBytes(byte[] data, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, 90));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 49));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    public static String encrypt(String text, String key) {
        byte[] t = encryptBytes(text, key);
        if (t != null)
            return new String(Base64.encode(t, Base64.NO_WRAP));
        return "";
    }

    /**
     * Example: key "abc" gives its 3 bytes followed by 13 '0' characters, while a 20-byte key
     * keeps only its first 16. A null key throws here, which the callers' catch turns into a null
     * result.
     */
    private static byte[] toKeyBytes(String key) {
        byte[] byteKey = key.getBytes(CHARSET);
        byte[] ret = new byte[BLOCK_SIZE];
        for (int i = 0; i < BLOCK_SIZE; i++) {
            if (byteKey.length > i)
                ret[i] = byteKey[i];
            else
                ret[i] = '0';
        }

        return ret;
    }
}
