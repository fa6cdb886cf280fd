/*
 * Builds a JSON record from device info and a caller's code and text, then encrypts it in hybrid
 * form and stores the two results on the feedback form. A fresh random 16-byte key encrypts the
 * JSON with AES-GCM, and that key is itself encrypted with an RSA public key held as a Base64
 * string. The RSA side parses the key, works out a plaintext chunk size from the modulus and
 * encrypts chunk by chunk. Nothing is kept between calls, so each call uses a new key.
 */
package com.bytedance.sdk.openadsdk.core.feedback.encrypt;

import app.codec.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.core.feedback.AdFeedbackForm;
import com.bytedance.sdk.openadsdk.core.feedback.CloseButtonPresenter;
import com.strings.codec.internal.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PayloadEncryptor {

    public static void sendEncryptedPayload(AdFeedbackForm adFeedBackForm, int payload, String payloadContent) throws Exception {
        // A null form makes the call return quietly, with nothing built or encrypted.
        if (adFeedBackForm == null) return;

        // Only the first two entries of the returned array are read, so it must hold at least two.
        String[] deviceInfo = CloseButtonPresenter.getDeviceInfo(false);

        JSONObject clearJson = new JSONObject();
        clearJson.put(TextDecoder.decode(new byte[]{}, 177), deviceInfo[0]);
        clearJson.put(TextDecoder.decode(new byte[]{}, 34), deviceInfo[1]);
        // The int payload is stored as its decimal string, so 7 becomes "7".
        clearJson.put(StringDecoder.decode(new byte[]{}, 74), String.valueOf(payload));
        clearJson.put(StringDecoder.decode(new byte[]{}, 164), payloadContent);

        String plainText = clearJson.toString();

        // A new key is drawn on every call. Sixteen bytes gives AES-128, and its first 12 bytes
        // also become the GCM nonce.
        byte[] aesKey = randomBytes(16);
        String rsaEncrypted = encryptRsa(aesKey, TextDecoder.decode(new byte[]{}, 253));
        // getBytes() with no argument encodes the JSON in the platform's default charset.
        String aesEncrypted = encryptAesGcm(plainText.getBytes(), aesKey);

        adFeedBackForm.put(TextDecoder.decode(new byte[]{}, 65), rsaEncrypted);
        adFeedBackForm.put(TextDecoder.decode(new byte[]{}, 216), aesEncrypted);
    }

    /**
     * AES-GCM 加密，nonce 取 AES key 前 12 字节
     */
    public static String encryptAesGcm(byte[] data, byte[] aesKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 188));
        SecretKeySpec keySpec = new SecretKeySpec(aesKey, TextDecoder.decode(new byte[]{}, 217));

        // 用 key 前 12 字节作为 nonce
        byte[] nonce = Arrays.copyOf(aesKey, 12);

        // 设置 GCM 参数（认证标签 128 位）
        GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);

        // The nonce is not written to the output, so a reader who recovers the AES key can rebuild
        // it from that key.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);
        byte[] encrypted = cipher.doFinal(data); // 自动包含认证标签
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Expects Base64 text of an X.509 SubjectPublicKeyInfo structure. Bad Base64 or a key that is
     * not RSA throws rather than returning null.
     */
    private static RSAPublicKey parsePublicKey(String base64PubKey) throws Exception {
        byte[] keyBytes = Base64.decode(base64PubKey, Base64.DEFAULT);
        KeyFactory kf = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 196));
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        return (RSAPublicKey) kf.generatePublic(spec);
    }


    public static String encryptRsa(byte[] data, String base64PubKey) throws Exception {
        if (data == null || TextUtils.isEmpty(base64PubKey)) return null;

        // 1. 从公钥字符串解析
        RSAPublicKey pubKey = parsePublicKey(base64PubKey);

        // 2. 创建加密器并初始化
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 59));
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        // 每块最大明文长度：模长字节数减 66
        int modulusBits = pubKey.getModulus().bitLength();
        int maxBlock = modulusBits / 8 - 11;
        maxBlock -= 55;

        byte[] encrypted = encryptInBlocks(data, cipher, maxBlock);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 分块加密
     */
    private static byte[] encryptInBlocks(byte[] data, Cipher cipher, int blockSize) throws Exception {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            int offset = 0;
            int len = data.length;
            // Empty input skips the loop and yields an empty array.
            while (len - offset > 0) {
                int chunkSize = Math.min(len - offset, blockSize);
                // Each doFinal call resets the cipher, so the same instance can encrypt the next
                // chunk, and the encrypted blocks are joined in order.
                byte[] block = cipher.doFinal(data, offset, chunkSize);
                out.write(block, 0, block.length);
                offset += chunkSize;
            }
            return out.toByteArray();
        }
    }

    public static byte[] randomBytes(int len) {
        byte[] data = new byte[len];
        // Each call creates its own SecureRandom instance.
        new SecureRandom().nextBytes(data);
        return data;
    }
}
