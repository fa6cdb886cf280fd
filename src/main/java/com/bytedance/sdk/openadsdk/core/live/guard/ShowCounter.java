/*
 * Keeps per-key counters in a PreferenceStore created on first use and caps them at five. Callers
 * check isUnderLimit, call increment, and call resetCount to send an event through an AdSdkManager
 * function and zero the counter. Each key is joined to a prefix string before storage.
 */
package com.bytedance.sdk.openadsdk.core.live.guard;

import text.codec.runtime.strings.impl.StringDecoder;

import android.util.SparseArray;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.alvotec.strings.impl.TextDecoder;

import java.util.function.Function;

public class ShowCounter {

    /**
     * Shared by every method; it stays null if NetworkClient.newRequest returns null, which is why
     * each use checks it.
     */
    private static PreferenceStore cache;

    private static void ensureCache() {
        if (cache == null) {
            cache = NetworkClient.newRequest(StringDecoder.decode(new byte[]{}, 241));
        }
    }

    public static boolean isUnderLimit(String key) {
        ensureCache();
        int count = 0;
        if (cache != null) {
            count = cache.getInt(TextDecoder.decode(new byte[]{}, 44).concat(String.valueOf(key)), 0);
        }
        // Counts 0 through 4 pass and 5 or more fail; a missing store counts as 0, so it passes.
        return count < 5;
    }

    public static void increment(String key) {
        ensureCache();
        try {
            if (cache != null) {
                // An absent entry reads as 0, so the first increment stores 1.
                int current = cache.getInt(StringDecoder.decode(new byte[]{}, 111).concat(String.valueOf(key)), 0);
                cache.putInt(TextDecoder.decode(new byte[]{}, 71).concat(String.valueOf(key)), current + 1);
            }
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
    }

    public static void clearCount(String key) {
        ensureCache();
        try {
            if (cache != null) {
                cache.putInt(StringDecoder.decode(new byte[]{}, 116).concat(String.valueOf(key)), 0);
            }
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
    }

    public static void sendEvent() {
        try {
            // If function slot 4 is unset, no event is sent.
            Function<SparseArray<Object>, Object> finder = AdSdkManager.getInstance().getFunction(4);
            if (finder != null) {
                SparseArray<Object> params = RequestBuilder.create()
                        .setType(100)
                        .setResultType(Void.class)
                        .put(0, TextDecoder.decode(new byte[]{}, 46))
                        .build();
                finder.apply(params);
            }
        } catch (Throwable ignore) {
            LogUtils2.logError(ignore);
        }
    }

    public static void resetCount(String key) {
        // 执行重置操作（清除计数）
        sendEvent();
        // The event is sent before the counter is zeroed, and a failure in sendEvent is only
        // logged, so the reset still runs.
        clearCount(key);
    }
}
