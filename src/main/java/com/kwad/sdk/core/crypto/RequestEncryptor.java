/*
 * Implements RequestCrypto for SDK requests. encrypt gzips, AES-encrypts and Base64-encodes a
 * body, and getResponseData reverses those steps. addSignature hands off to RequestSigner, and
 * addHeaders adds an app key made from the package name and version name plus one fixed header.
 * encrypt and getResponseData both return their input unchanged when a step throws.
 */
package com.kwad.sdk.core.crypto;

import app.runtime.codec.strings.table.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.KeyProvider;
import com.support.text.codec.TextDecoder;

import java.util.Map;

public final class RequestEncryptor implements RequestCrypto {
    /**
     * Cached after the first non-empty build; while it is empty it is rebuilt on every call.
     */
    private static String cachedAppKey;

    private static String buildAppKey() {
        if (!TextUtils.isEmpty(cachedAppKey)) {
            return cachedAppKey;
        }
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        // Without a context the key is empty and not cached, so a later call can still build it.
        if (context == null) {
            return "";
        }

        String pkg = context.getPackageName();
        String ver = AppInfoUtils.getVersionName(context);
        // Plain concatenation with no separator: package com.example.app and version 1.2.0 give
        // com.example.app1.2.0.
        cachedAppKey = pkg + ver;
        return cachedAppKey;
    }

    @Override
    public final void addSignature(String url, Map<String, String> params, String key) {
        RequestSigner.addSignature(url, params, key);
    }

    @Override
    public final String encrypt(String plainText) {
        try {
            String key = KeyProvider.getKey(0);
            // getBytes without a charset uses the platform default, while the response path
            // decodes with a named charset.
            byte[] raw = plainText.getBytes();
            byte[] compressed = CipherUtils.compress(raw);
            byte[] encrypted = CipherUtils.encryptAes(key.getBytes(TextDecoder.decode(new byte[]{}, 103)), compressed);
            return new String(
                Base64Codec.getEncoder().encode(encrypted),
                TextDecoder.decode(new byte[]{}, 209)
            );
        } catch (Exception unused) {
            // An AES failure does not reach this catch, because encryptAes returns an empty array
            // instead of throwing, and that encodes to an empty string.
            return plainText;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        String appKey = buildAppKey();
        headers.put(TextDecoder.decode(new byte[]{}, 37), appKey);
        headers.put(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 106));
    }

    @Override
    public final String getResponseData(String base64) {
        try {
            String key = KeyProvider.getKey(0);
            byte[] decoded = Base64Codec.getDecoder().decode(base64.getBytes());
            byte[] decrypted = CipherUtils.decryptAes(key, decoded);
            // If decryption failed, decryptAes gives an empty array and decompress throws on it,
            // so the catch returns the original base64 text.
            byte[] plainBytes = CipherUtils.decompress(decrypted);
            return new String(plainBytes, TextDecoder.decode(new byte[]{}, 5));
        } catch (Exception unused) {
            return base64;
        }
    }
}
