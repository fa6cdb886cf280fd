/*
 * Checks that a plugin's signature matches its content. A Base64 signature is decrypted with a
 * public key parsed once from an embedded Base64 X.509 string, and the trimmed result must equal a
 * supplied hash, which verifyFile takes from Md5Utils.fileMd5. One shared instance is built lazily
 * through a holder class. If key parsing fails, the instance is marked invalid and every verify
 * call returns false.
 */
package com.qq.e.comm.managers.plugin;

import app.codec.log.core.LogAppender;
import app.codec.text.core.impl.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.alvotec.strings.alt.AltDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SignatureVerifier {
    /**
     * Stays null when parsing fails, in which case valid is false.
     */
    public PublicKey publicKey = null;
    public final boolean valid;
    public static final byte[] emptyBytes = new byte[]{};

    /**
     * Any throwable from parsing is caught, so construction itself does not fail and the failure
     * shows only through valid.
     */
    public SignatureVerifier() {
        boolean flag;
        try {
            publicKey = parsePublicKey(StringDecoder.decode(new byte[]{}, 0));
            flag = true;
        } catch (Throwable t) {
            flag = false;
        }
        valid = flag;
    }

    /**
     * The holder class is initialised on the first call, so the key is parsed once, and class
     * initialisation builds the instance only once even with concurrent callers.
     */
    public static SignatureVerifier getInstance() {
        return SignatureVerifier.SingletonHolder.INSTANCE;
    }

    /**
     * An empty hash or an invalid verifier short-circuits to false. Otherwise a decryption failure
     * leaves digest null, so the comparison with the non-empty hash fails.
     */
    public boolean verify(String signature, String hash) {
        if (TextUtils.isEmpty(hash)) {
            return false;
        }
        if (!valid) {
            return false;
        }
        String digest = null;
        if (publicKey != null) {
            // This decode sits outside the try, so malformed Base64 propagates to the caller
            // instead of returning false.
            byte[] dataToDecrypt = Base64.decode(signature, Base64.DEFAULT);
            try {
                Cipher rsa = Cipher.getInstance(new String(emptyBytes, StringDecoder.decode(new byte[]{}, 13)));
                rsa.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] raw = rsa.doFinal(dataToDecrypt);
                // Trimming drops leading and trailing characters at or below space, such as zero
                // bytes, so they cannot block the match.
                digest = new String(raw, StringDecoder.decode(new byte[]{}, 92)).trim();
            } catch (Throwable ignored) {
            }
        }
        boolean matched = hash.equals(digest);
        StringBuilder b = new StringBuilder();
        LogAppender.appendBoolean(new byte[]{}, 144, b, matched);
        LogAppender.appendString(new byte[]{}, 54, b, hash);
        LogAppender.appendString(new byte[]{}, 151, b, digest);
        return matched;
    }

    /**
     * A null or missing file is rejected before hashing. A read error makes fileMd5 return an
     * empty string, which verify treats as a failed match.
     */
    public boolean verifyFile(String signature, File file) {
        if (file == null || !file.exists()) {
            return false;
        } else {
            String md5 = Md5Utils.fileMd5(file);
            return verify(signature, md5);
        }
    }

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding. The three caught exception types
     * are rewrapped with fixed messages, while others, such as a Base64 format error, pass through
     * unchanged.
     */
    public final PublicKey parsePublicKey(String publicKeyString) throws Exception {
        try {
            byte[] keyBytes = Base64.decode(publicKeyString, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(AltDecoder.decode(new byte[]{}, 239));
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(AltDecoder.decode(new byte[]{}, 213));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 219));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 121));
        }
    }

    public static final class SingletonHolder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }
}
