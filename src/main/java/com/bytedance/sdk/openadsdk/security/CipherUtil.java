/*
 * Generates random strings with SecureRandom and encrypts text into Base64. PublicKeyManager
 * builds its key and IV from randomKey, and AuthBroadcaster uses encrypt on each payload.
 */
package com.bytedance.sdk.openadsdk.security;

import shared.util.text.codec.bytes.StringDecoder;

import android.util.Base64;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class CipherUtil {

    /**
     * 生成随机密钥
     */
    public static String randomKey() {
        // Key and IV are each 16 characters drawn by randomString.
        return randomString(16);
    }

    /**
     * 生成随机字符串
     *
     * @param length 字符串长度
     * @return 随机字符串
     */
    public static String randomString(int length) {
        // Indices come from nextInt(62), so only the first 62 characters of charset can appear,
        // and charset must be at least that long or charAt throws.
        String charset = TextDecoder.decode(new byte[]{}, 221);
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(charset.charAt(number));
        }
        return sb.toString();
    }


    public static String encrypt(String sessionKey, String initVector, String value) {
        try {
            // Key and IV bytes are the UTF-8 encoding of the strings, so their byte lengths follow
            // the characters used.
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(sessionKey.getBytes(StandardCharsets.UTF_8), StringDecoder.decode(new byte[]{}, 220));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 89));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // The plaintext is encoded with the platform default charset, while the key and IV use
            // UTF-8.
            byte[] encrypted = cipher.doFinal(value.getBytes());


            // NO_WRAP keeps the Base64 output on a single line without line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 10), ex);
        }

        // Any failure is logged and yields null, so callers must handle a null result.
        return null;
    }

}
