/*
 * Persists ad request objects as JSON strings in a key-value preference store keyed by ad ID.
 * AdSlotConverter converts in both directions, and every error is swallowed, so callers get a null
 * or a no-op instead of an exception.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.PreferenceStore;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.shield.text.codec.StringDecoder;

/**
 * 广告数据持久化存储
 */
public class AdDataStore {

    /**
     * Static, so every AdDataStore instance reads and writes the same entries.
     */
    private static final PreferenceStore store = NetworkClient.newRequest(
            StringDecoder.decode(new byte[]{}, 168));

    public AdRequest loadAd(String adId) {
        try {
            // A missing key yields null here, and any throw from parsing is caught and turned into
            // a null result.
            String json = store.getString(adId, (String) null);
            return AdSlotConverter.parseAdSlot(json);
        } catch (Throwable e) {
            return null;
        }
    }

    public void saveAd(String adId, AdRequest ad) {
        try {
            if (ad == null || TextUtils.isEmpty(adId)) return;
            String json = AdSlotConverter.toJson(ad, adId).toString();
            store.putString(adId, json);
        } catch (Throwable ignored) {
        }
    }
}
