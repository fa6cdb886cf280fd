/*
 * Converts SDK payload strings between a plain form and a cipher-protected form, and turns
 * downloaded responses back into JSON. On the outgoing side, readCached and load check the SDK
 * encryption flag and whether the cipher is enabled, and return a pair whose first element is a
 * ctype number. buildResult and buildJsonResult then wrap that pair in a CacheResult, adding
 * version fields or headers. On the incoming side, fromResponse chooses between decrypting raw
 * body bytes and unwrapping a JSON envelope. Failures fall back to the plain form, and several are
 * reported through EventReporter with a numeric reason code.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.codec.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.ArmorCipher;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.net.HeaderChecker;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.GzipUtils;
import com.bytedance.sdk.openadsdk.core.pa.CacheResult;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.text.strings.codec.StringCodec;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCache {

    /**
     * Must stay volatile so that the double-checked locking in getInstance never lets another
     * thread see a partly constructed instance.
     */
    private static volatile ResponseCache instance = null;

    public static ResponseCache getInstance() {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                // This second check stops two threads that both passed the outer check from each
                // creating an instance.
                if (instance == null) {
                    instance = new ResponseCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if the input is empty, the cipher is disabled, encryption yields null, Base64
     * yields empty text, or anything throws. Otherwise it returns a two-field envelope holding the
     * Base64 ciphertext and the format number 4.
     */
    public JSONObject encryptToJson(String character) {
        if (!TextUtils.isEmpty(character) && ArmorCipher.isCipherEnabled()) {
            try {
                // Encrypts the raw UTF-8 bytes without compressing them, unlike loadEncrypted.
                byte[] requestNoVariable = ArmorCipher.getInstance().encryptBytes(character.getBytes(StandardCharsets.UTF_8));
                if (requestNoVariable == null) return null;
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output and ends it
                // with a newline.
                String encoded = Base64.encodeToString(requestNoVariable, 0);
                if (TextUtils.isEmpty(encoded)) return null;
                    JSONObject result = new JSONObject();
                    result.put(StringCodec.decode(new byte[]{}, 102), encoded);
                    result.put(StringCodec.decode(new byte[]{}, 234), 4);
                    return result;
            } catch (Throwable e) {
                // fall through
            }
        }

        return null;
    }

    /**
     * The second element's type depends on the path taken: a byte array with ctype 4 from
     * loadEncrypted, or a JSONObject with ctype 3 from parsePlain.
     */
    public Pair<Integer, ?> readCached(String content) {
        try {
            if (!TextUtils.isEmpty(content) && SdkContext.get().isEncryptionEnabled()) {
                return loadEncrypted(content, StringCodec.decode(new byte[]{}, 175));
            }
        } catch (Throwable e) {
            LogUtils2.logMessage(e.getMessage());
        }
        // Also reached when the content is empty, the flag is off, or the flag check throws.
        return parsePlain(content);
    }

    // ctype 3 marks the plain encoding, ctype 4 an armor-encrypted payload
    public Pair<Integer, JSONObject> parsePlain(String content) {
        JSONObject object = com.bytedance.sdk.component.utils.JsonCodec.encode(content);
        return new Pair<>(3, object);
    }

    /**
     * Builds a JSON-only result whose headers stay empty for plain content and gain three entries,
     * including the ctype, otherwise. If a step throws, whatever was built so far is still
     * attached.
     */
    public CacheResult buildJsonResult(String path) {
        JSONObject buf = new JSONObject();
        int ctype = 3;
        CacheResult result = new CacheResult();
        HashMap<String, String> headers = new HashMap<>();
        try {
            // The length is the character count of the input string, not the size of the encoded
            // payload.
            result.setLength(path.length());
            // Passing false suppresses the failure report in loadWithFallback.
            Pair<Integer, JSONObject> pair = getInstance().load(path, false);
            if (pair != null) {
                buf = pair.second;
                if (pair.first != null) {
                    ctype = (int) pair.first;
                }
            }
            buf.put(StringCodec.decode(new byte[]{}, 65), SdkVersion.SDK_VERSION);
            buf.put(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 86));
            if (ctype != 3) {
                headers.put(StringCodec.decode(new byte[]{}, 60), SdkVersion.SDK_VERSION);
                headers.put(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 48));
                headers.put(StringCodec.decode(new byte[]{}, 249), String.valueOf(ctype));
            }
        } catch (Throwable e) {
            // ignore
        }
        result.setHeaders(headers);
        result.setJson(buf);
        return result;
    }

    public CacheResult buildResult(String path) {
        CacheResult result = new CacheResult();
        HashMap<String, String> headers = new HashMap<>();
        try {
            result.setLength(path.length());
            Object buf = null;
            int ctype = 3;
            Pair<Integer, ?> pair = getInstance().readCached(path);
            if (pair != null) {
                buf = pair.second;
                if (pair.first != null) {
                    ctype = (int) pair.first;
                }
            }
            // The casts below rely on the pairing from readCached: ctype 4 always carries a byte
            // array and any other ctype carries a JSONObject.
            if (ctype == 4) {
                headers.put(StringCodec.decode(new byte[]{}, 150), SdkVersion.SDK_VERSION);
                headers.put(StringCodec.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 221));
                headers.put(StringDecoder.decode(new byte[]{}, 0), String.valueOf(ctype));
                byte[] bytes = (byte[]) buf;
                // This fourth header is added only on the encrypted path.
                headers.put(StringCodec.decode(new byte[]{}, 33), StringCodec.decode(new byte[]{}, 124));
                result.setBytes(bytes);
                result.setHeaders(headers);
            } else {
                JSONObject buffer = (JSONObject) buf;
                buffer.put(StringCodec.decode(new byte[]{}, 31), SdkVersion.SDK_VERSION);
                buffer.put(StringDecoder.decode(new byte[]{}, 195), StringCodec.decode(new byte[]{}, 99));
                result.setJson(buffer);
                result.setHeaders(headers);
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }



    private Pair<Integer, JSONObject> parseFallback(String content) {
        return parsePlain(content);
    }

    /**
     * Encryption counts as successful only when the envelope has a non-empty value under the
     * checked key. Otherwise the content is parsed plainly.
     */
    private Pair<Integer, JSONObject> loadWithFallback(String content, boolean allowFallback) {
        JSONObject encrypted = null;
        if (!TextUtils.isEmpty(content) && ArmorCipher.isCipherEnabled()) {
            encrypted = encryptToJson(content);
        }
        if (encrypted != null && !TextUtils.isEmpty(encrypted.optString(StringCodec.decode(new byte[]{}, 172)))) {
            return new Pair<>(4, encrypted);
        } else {
            if (ArmorCipher.isCipherEnabled() && allowFallback) {
                // Reason code 3 is used both here and in loadEncrypted when the cipher is enabled
                // but produced nothing. It is reported only when the caller allowed it.
                EventReporter.getInstance().reportCacheEvent(3, -1L, null);
            }
            return parseFallback(content);
        }
    }

    /**
     * Reverses loadEncrypted by decrypting first and then gunzipping. It returns null for empty
     * input, on failure, or when the result is empty.
     */
    private static String decryptToString(byte[] bytes, String key) {
        try {
            if (bytes == null || bytes.length == 0) return null;
            byte[] requestNoVariable = ArmorCipher.getInstance().decryptBytes(bytes);
            String value = GzipUtils.gzipDecompress(requestNoVariable);
            if (TextUtils.isEmpty(value)) {
                // The reason code separates the two failure points. For example, if decryption
                // returns an empty array the report uses 1, but if decryption gives bytes that
                // decompress to empty text it uses 2.
                EventReporter.getInstance().reportCacheEvent(requestNoVariable == null || requestNoVariable.length == 0 ? 1 : 2, -1L, key);
                return null;
            }
            return value;
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
        return null;
    }


    public Pair<Integer, JSONObject> load(String content, boolean allowFallback) {
        try {
            if (SdkContext.get().isEncryptionEnabled()) {
                return loadWithFallback(content, allowFallback);
            }
        } catch (Throwable e) {
            LogUtils2.logMessage(e.getMessage());
        }
        return parsePlain(content);
    }

    /**
     * Empty content, or a disabled cipher, falls back to the plain form without any report.
     */
    public Pair<Integer, ?> loadEncrypted(String content, String scenario) {
        if (TextUtils.isEmpty(content)) {
            return parseFallback(content);
        } else {
            byte[] encrypted;
            if (ArmorCipher.isCipherEnabled()) {
                byte[] raw = content.getBytes(StandardCharsets.UTF_8);
                // Compression happens before encryption, so decryptToString must decrypt and then
                // decompress in that order.
                byte[] compressed = GzipUtils.gzipCompress(raw);
                encrypted = ArmorCipher.getInstance().encryptBytes(compressed);
            } else {
                encrypted = null;
            }
            if (encrypted != null && encrypted.length != 0) {
                return new Pair<>(4, encrypted);
            } else {
                if (ArmorCipher.isCipherEnabled()) {
                    EventReporter.getInstance().reportCacheEvent(3, -1L, scenario);
                }
                return parseFallback(content);
            }
        }
    }

    /**
     * The Boolean tells whether the body was handled as a JSON envelope (true) or as raw encrypted
     * bytes (false).
     */
    public static Pair<Boolean, JSONObject> fromResponse(DownloadResult result, String scenario, boolean attachScenario) {
        if (HeaderChecker.isTrustedResponse(result.getHeaders())) {
            return new Pair<>(false, parseBytes(result.getBodyBytes(), scenario));
        } else {
            String code = result.getBodyString();
            // A body that matches none of the four prefix, suffix and substring checks is still
            // treated as raw bytes. A null body, or a match on any one check, takes the envelope
            // path.
            if (code != null && !code.startsWith(StringCodec.decode(new byte[]{}, 21)) && !code.endsWith(StringCodec.decode(new byte[]{}, 19)) && !code.contains(StringDecoder.decode(new byte[]{}, 117)) && !code.contains(StringDecoder.decode(new byte[]{}, 238))) {
                return new Pair<>(false, parseBytes(result.getBodyBytes(), scenario));
            } else {
                JSONObject json = null;
                if (code != null) {
                    try {
                        json = new JSONObject(code);
                    } catch (JSONException e) {
                        LogUtils2.logError(e);
                    }
                }
                // A null or unparsable body leaves json null, so decryptObject returns null here.
                return new Pair<>(true, decryptObject(json, true, attachScenario));
            }
        }
    }

    /**
     * Returns the wrapper unchanged when decoding throws, yields empty content, or yields text
     * that is not a JSON object. Only a successful parse produces a new object.
     */
    public static JSONObject decryptObject(JSONObject wrapper, boolean reportFailure, boolean attachScenario) {
        if (wrapper == null) {
            return null;
        } else {
            String content;
            String scenario;
            try {
                content = decodeContent(wrapper, reportFailure);
                // Defaults to an empty string, so attaching it below never adds a null value.
                scenario = wrapper.optString(StringDecoder.decode(new byte[]{}, 18), "");
                if (TextUtils.isEmpty(content)) {
                    return wrapper;
                }
            } catch (Exception e) {
                return wrapper;
            }
            JSONObject out;
            try {
                out = new JSONObject(content);
            } catch (Throwable e) {
                return wrapper;
            }
            // Failing to attach the field is ignored, so the decoded object is returned with or
            // without it.
            if (attachScenario) {
                try {
                    out.put(StringCodec.decode(new byte[]{}, 38), scenario);
                } catch (Throwable ignored) {
                    //do nothing
                }
            }
            return out;
        }
    }



    /**
     * Returns null for a null wrapper or on any exception.
     */
    public static String decodeContent(JSONObject wrapper, boolean reportFailure) {
        if (wrapper == null) return null;
        try {
            // A missing format reads as -1, which matches neither branch, so the field's raw
            // string is returned as is.
            int format = wrapper.optInt(StringDecoder.decode(new byte[]{}, 157), -1);
            String content = wrapper.optString(StringCodec.decode(new byte[]{}, 200));
            if (format == 3) {
                content = com.bytedance.sdk.component.utils.JsonCodec.decode(content);
            } else if (format == 4) {
                content = ArmorCipher.getInstance().decryptString(content);
                if (TextUtils.isEmpty(content) && reportFailure) {
                    // Uses reason code 1, the same code decryptToString uses when decryption
                    // yields nothing.
                    EventReporter.getInstance().reportCacheEvent(1, -1L, null);
                }
            }
            return content;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the bytes are empty, cannot be decrypted, or do not form a JSON object.
     * Parse errors are logged rather than thrown.
     */
    public static JSONObject parseBytes(byte[] bytes, String scenario) {
        try {
            String content = decryptToString(bytes, scenario);
            if (!TextUtils.isEmpty(content)) {
                return new JSONObject(content);
            }
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
        return null;
    }
}
