/*
 * Encrypts and decrypts strings with a symmetric block cipher whose key bytes come from the
 * `encodingFormat` argument and whose IV bytes come from `iv`, both taken from
 * `String.getBytes()`. Ciphertext travels as Base64 text with Android's default flags. `decrypt`
 * reverses `encrypt`. Any failure inside the cipher steps is logged and turned into a null result.
 */
package com.bytedance.sdk.component.crypto;

import app.codec.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.SdkLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String decrypt(String sSrc, String iv, String encodingFormat) {
        // An empty or null ciphertext returns null before any Base64 or cipher work is attempted.
        if (TextUtils.isEmpty(sSrc)) {
            return null;
        }
        try {
            byte[] raw = Base64.decode(sSrc, 0);
            SecretKeySpec skeySpec = new SecretKeySpec(encodingFormat.getBytes(), StringDecoder.decode(new byte[] {}, 219));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, 74));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(raw);
            // The plaintext bytes are rebuilt with the platform default charset, while `encrypt`
            // encodes them with an explicitly named charset.
            return new String(original);
        } catch (Throwable e) {
            SdkLog.logMessage(e.getMessage());
            return null;
        }
    }

    public static String encrypt(String sSrc, String iv, String encodingFormat) {
        // The key spec is built outside the try block, so a null `encodingFormat` or an empty key
        // array throws to the caller instead of returning null.
        SecretKeySpec keySpec = new SecretKeySpec(encodingFormat.getBytes(), com.strings.codec.text.StringDecoder.decode(new byte[] {}, 127));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, 33));
            IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
            // The mode value 1 is `Cipher.ENCRYPT_MODE`.
            cipher.init(1, keySpec, iv2);
            byte[] cryted = cipher.doFinal(sSrc.getBytes(com.strings.codec.text.StringDecoder.decode(new byte[] {}, 63)));
            // Flag 0 is `Base64.DEFAULT`, which inserts line breaks in long output; `decrypt`
            // accepts them.
            return Base64.encodeToString(cryted, 0);
        } catch (Throwable e) {
            SdkLog.logMessage(e.getMessage());
            return null;
        }
    }

}
