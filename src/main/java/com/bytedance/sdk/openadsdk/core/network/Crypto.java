/*
 * Provides static helpers for signing and encrypting text: an HMAC over UTF-8 content, RSA
 * encryption with a public key given as Base64 text, and symmetric encryption or decryption with a
 * key string and a class-wide IV. Algorithm names come from decoded strings, and signed or
 * encrypted bytes pass through FileNameUtils.encode before being returned. The IV is the only
 * state kept. Failures are absorbed: the HMAC and RSA helpers return null, and aesCrypt returns an
 * empty string.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.util.Base64;

import app.codec.internal.text.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.FileNameUtils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 负责签名与加解密
 * */
public class Crypto {
    /**
     * Built once at class load and used by both directions of aesCrypt, so text encrypted there
     * can be decrypted with the same key string.
     */
    private final static byte[] iv = com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
            188).getBytes();

    public static String hmacSign(String content, String key) {
        String result = null;
        try {
            // A null key or content is not caught here and throws NullPointerException; only
            // algorithm and key errors fall through to return null.
            byte[] secret = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec signingKey = new SecretKeySpec(secret, com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                    71));
            Mac mac = Mac.getInstance(com.strings.runtime.codec.StringDecoder.decode(new byte[]{}, 5));
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            result = FileNameUtils.encode(rawHmac);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Input：public key base64 text
    public static String rsaEncrypt(byte[] content, String publicKey) {

        try {
            // DEFAULT flags accept line breaks in the key text; malformed Base64 throws
            // IllegalArgumentException, which the catch-all turns into null like any cast or
            // cipher failure.
            byte[] keyByteArray = Base64.decode(publicKey, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance(com.strings.runtime.codec.StringDecoder.decode(new byte[]{}, 72))
                    .generatePublic(new X509EncodedKeySpec(keyByteArray));

            Cipher cipher = Cipher.getInstance(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                    167));
            cipher.init(Cipher.ENCRYPT_MODE, key);

            return FileNameUtils.encode(cipher.doFinal(content));

        } catch (Exception ignored){
            return null;
        }
    }

    public static String aesCrypt(boolean encrypt, byte[] content, String key) {
        // getBytes() without a charset uses the platform default, as does new String on the
        // decrypt path, so both directions depend on the same default.
        byte[] keybytes = key.getBytes();
        String result = "";
        try {
            SecretKeySpec skeyspec =new SecretKeySpec(keybytes, StringDecoder.decode(new byte[]{},
                    81));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                    37));

            IvParameterSpec ivspec = new IvParameterSpec(iv);
            if (encrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, skeyspec, ivspec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, skeyspec, ivspec);
            }

            byte[] processed = cipher.doFinal(content);
            if (encrypt) {
                return FileNameUtils.encode(processed);
            } else {
                return new String(processed);
            }
        } catch (Exception ignore) {

        }
        return result;
    }

}
