/*
 * Counts ad shows in a preference store and reports the running total once ten shows with a given
 * intent flag have built up. recordShow reads the flag on the caller's thread and then does all
 * counter work in a task posted to the main handler. That task reads and writes the lazily opened
 * store. reportCount submits the total as an event through EventReporter.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Intent;

import app.codec.runtime.text.util.StringDecoder;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.events.provider.EventBodyProvider;
import com.strings.codec.runtime.TextDecoder;

import org.json.JSONObject;

public class FrequencyManager {

    /**
     * This field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile FrequencyManager instance;
    private PreferenceStore cache;

    /**
     * The store is opened on first use, and later calls reuse it.
     */
    private PreferenceStore getCache() {
        if (cache == null) {
            cache = CacheStore.getStore(TextDecoder.decode(new byte[]{}, 62));
        }
        return cache;
    }

    public static FrequencyManager getInstance() {
        if (instance == null) {
            synchronized (FrequencyManager.class) {
                if (instance == null) {
                    instance = new FrequencyManager();
                }
            }
        }
        return instance;
    }

    public void recordShow(Intent intent) {
        // The flag is read from the intent now, so the posted task does not hold on to the Intent.
        final boolean flagged = (intent.getFlags() & 0x800000) == 0x800000;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Each show adds one to the stored total. Only flagged shows also add to the
                // second counter; unflagged shows leave it unchanged.
                int currentTotal = getCache().getInt(StringDecoder.decode(new byte[]{}, 40), 0) + 1;
                if (flagged) {
                    int currentInterstitial = getCache().getInt(StringDecoder.decode(new byte[]{}, 179), 0) + 1;
                    // After ten flagged shows the total is reported and both counters start over
                    if (currentInterstitial >= 10) {
                        // Example: with 9 flagged shows and a total of 25 stored, this show makes
                        // them 10 and 26. The value 26 is reported, and 0 is stored for both.
                        reportCount(currentTotal);
                        currentTotal = 0;
                        currentInterstitial = 0;
                    }
                    getCache().putInt(TextDecoder.decode(new byte[]{}, 174), currentInterstitial);
                }
                getCache().putInt(TextDecoder.decode(new byte[]{}, 250), currentTotal);
            }
        });
    }

    private void reportCount(final int count) {
        try {
            // The body is built only when the reporter calls getBody. Failures during submission
            // are caught and dropped, so the counters are reset even when the report fails.
            EventReporter.getInstance().submit(new EventBodyProvider() {
                @Override
                public JsonSerializable getBody() throws Exception {
                    JSONObject params = new JSONObject();
                    params.put(StringDecoder.decode(new byte[]{}, 66), count);
                    return AdReportBuilder.create().setType(TextDecoder.decode(new byte[]{}, 68)).setMessage(params.toString());
                }
            }, TextDecoder.decode(new byte[]{}, 24));
        } catch (Throwable ignored) {
        }
    }

}
