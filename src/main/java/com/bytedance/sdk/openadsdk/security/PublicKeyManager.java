/*
 * Builds and caches a session config that holds a random key and IV, plus that pair encrypted with
 * an embedded public key. getConfig returns the cached config or calls generateConfig, which draws
 * both values from CipherUtil.randomKey, joins them with a separator and encrypts the result
 * through encryptPayload, making up to three attempts. The public key is parsed from
 * publicKeyBase64 on first use and reused afterwards. If every attempt fails, the config still
 * carries the key and IV, but encryptedKey stays unset.
 */
package com.bytedance.sdk.openadsdk.security;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.app.text.codec.TextDecoder;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 公钥加密管理类
 */
public class PublicKeyManager {

    private static String keyName = TextDecoder.decode(new byte[]{}, 124);
    /**
     * This value is read only when the public key is first created, so changing it afterwards has
     * no effect on the cached key.
     */
    public static String publicKeyBase64 = TextDecoder.decode(new byte[]{}, 5);

    private PublicKey publicKey = null;

    private AuthConfig cachedConfig;

    private static volatile PublicKeyManager instance;

    private PublicKeyManager() {
    }

    public static PublicKeyManager getInstance() {
        if (instance == null) {
            synchronized (PublicKeyManager.class) {
                if (instance == null) {
                    instance = new PublicKeyManager();
                }
            }
        }
        return instance;
    }

    private PublicKey createPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
        // throws.
        byte[] bytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance(TextDecoder.decode(new byte[]{}, 175));
        return keyFactory.generatePublic(keySpec);
    }

    private PublicKey getPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        if (publicKey == null) {
            publicKey = createPublicKey(context);
        }
        return publicKey;
    }


    /**
     * 获取密钥配置
     *
     * @param context 上下文
     * @return 密钥配置
     */
    public AuthConfig getConfig(Context context) {
        // Once a config is stored, later calls return it without locking. A caller that finds no
        // config generates one under the instance lock.
        if (cachedConfig != null) {
            return cachedConfig;
        }

        synchronized (this) {
            cachedConfig = generateConfig(context);
            return cachedConfig;
        }
    }

    private AuthConfig generateConfig(Context context) {

        AuthConfig auth = new AuthConfig();
        auth.iv = CipherUtil.randomKey();
        auth.key = CipherUtil.randomKey();
        // The plaintext puts the IV first, then the separator, then the key.
        String plainText = auth.iv + TextDecoder.decode(new byte[]{}, 250) + auth.key;

        // The counter runs 2, 1, 0, giving at most three attempts. The loop stops at the first
        // non-empty result.
        for (int i = 2; i >= 0; i--) {
            byte[] en = encryptPayload(context, plainText);
            if (en != null && en.length > 0) {
                auth.encryptedKey = Base64.encodeToString(en, Base64.NO_WRAP);
            }
            if (!TextUtils.isEmpty(auth.encryptedKey)) {
                break;
            }
        }

        return auth;
    }


    /**
     * Any exception is swallowed and yields null, which the retry loop in generateConfig treats as
     * a failed attempt.
     */
    private byte[] encryptPayload(Context context, String payload) {
        byte[] en = null;
        try {
            PublicKey publicKey = getPublicKey(context);
            // The payload is encoded with the platform default charset.
            en = encryptWithPublicKey(publicKey, payload.getBytes());
        } catch (Exception e) {

        }
        return en;
    }

    private byte[] encryptWithPublicKey(PublicKey publicKey, byte[] data) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 178));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // 加密数据
        byte[] encrypted = cipher.doFinal(data);
        // The whole input is encrypted in a single doFinal call.
        return encrypted;
    }

}
