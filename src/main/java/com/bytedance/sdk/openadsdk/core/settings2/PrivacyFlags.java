/*
 * Parses five boolean flags from a JSON string and serialises them back with toString. Missing,
 * empty or malformed input yields all flags false, and a parse that fails partway keeps the flags
 * set before the exception. When the directory flag is true, fromJson also creates the directory
 * returned by NativeLibLoader.getLibDir() as a side effect.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.textguard.codec.runtime.StringDecoder;

import org.json.JSONObject;

import text.protect.codec.decode.runtime.StringCodec;

public class PrivacyFlags {
    /**
     * Private and only exposed through toString, unlike the four public flags.
     */
    private boolean createCacheDir = false;
    public boolean allowLocation = false;
    public boolean allowPersonalAds = false;
    public boolean allowTracking = false;
    public boolean allowDownload = false;

    public static PrivacyFlags fromJson(String str) {
        PrivacyFlags privacyFlags = new PrivacyFlags();
        if (TextUtils.isEmpty(str)) {
            return privacyFlags;
        }
        try {
            JSONObject json = new JSONObject(str);
            privacyFlags.allowLocation = json.optBoolean(StringDecoder.decode(new byte[]{}, 131), false);
            privacyFlags.allowPersonalAds = json.optBoolean(StringDecoder.decode(new byte[]{}, 6), false);
            privacyFlags.allowTracking = json.optBoolean(StringDecoder.decode(new byte[]{}, 214), false);
            privacyFlags.allowDownload = json.optBoolean(StringCodec.decode(new byte[]{}, 184), false);
            boolean createDir = json.optBoolean(StringCodec.decode(new byte[]{}, 237), false);
            privacyFlags.createCacheDir = createDir;
            if (createDir) {
                // The mkdirs result is ignored, so the method returns normally whether or not the
                // directory already existed or could be made.
                com.bytedance.sdk.openadsdk.playback.NativeLibLoader.getLibDir().mkdirs();
            }
        } catch (Throwable ignored) {
        }
        return privacyFlags;
    }

    @Override
    @NonNull
    public String toString() {
        // Returns an empty string if building the JSON fails. Passing that string to fromJson
        // gives all-false flags and no directory creation.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 53), this.allowLocation);
            json.put(StringDecoder.decode(new byte[]{}, 210), this.allowPersonalAds);
            json.put(StringCodec.decode(new byte[]{}, 236), this.allowTracking);
            json.put(StringCodec.decode(new byte[]{}, 18), this.allowDownload);
            json.put(StringDecoder.decode(new byte[]{}, 158), this.createCacheDir);
            return json.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }
}
