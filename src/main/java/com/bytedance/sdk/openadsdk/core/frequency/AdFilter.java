/*
 * Keeps a per-key daily call counter as a JSON string in a preference store. record increments
 * today's count, and isOverLimit compares it with SdkContext's daily limit. Each increment
 * rewrites the stored JSON with only today's entry, so counts from earlier days are dropped.
 * Errors are swallowed: record then silently does nothing, and isOverLimit answers false, meaning
 * not limited.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import app.codec.text.cipher.keyed.StringCipher;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.text.decoding.runtime.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 广告频控：按天记录调用次数
 * <p>record 记录一次调用，isOverLimit 判断当天次数是否达到上限</p>
 */
public class AdFilter {

    private static void incrementCount(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // An empty key returns early, so nothing is written for it.
        PreferenceStore store = NetworkClient.newRequest(StringDecoder.decode(new byte[]{}, 175));
        try {
            String raw = store.getString(key, "");
            JSONObject json = TextUtils.isEmpty(raw) ? new JSONObject() : new JSONObject(raw);
            // 用日期做key，避免缓存永久累加
            String date = todayKey();
            // E.g. stored {D: 2} with today D writes {D: 3}; if the stored entry is for an earlier
            // day, current is 0 and today starts at 1.
            int current = json.optInt(date, 0);
            JSONObject updated = new JSONObject();
            updated.put(date, current + 1);
            store.putString(key, updated.toString());
        } catch (Exception ignored) {
        }
    }

    public static void record(String key) {
        incrementCount(key);
    }

    /**
     * @return true 超过频控
     */
    public static boolean isOverLimit(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            PreferenceStore store = NetworkClient.newRequest(StringCipher.decode(new byte[]{}, 55));
            String raw = store.getString(key, "");
            if (TextUtils.isEmpty(raw)) {
                return false;
            }
            int max = SdkContext.getInstance().getDailyLoadLimit();
            // A limit of zero or below disables the cap.
            if (max <= 0) {
                return false;
            }
            JSONObject json = new JSONObject(raw);
            String date = todayKey();
            // E.g. max 5: a count of 5 gives true, a count of 4 gives false.
            return json.optInt(date, 0) >= max;
        } catch (Exception ignored) {
            return false;
        }
     }

    @SuppressLint("SimpleDateFormat")
    private static String todayKey() {
        try {
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 29)).format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return null;
        }
    }
}
