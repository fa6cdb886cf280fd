/*
 * Stores the latest ad or stats snapshot in the AdStatsRecorder preference store and starts
 * lifecycle-driven reporting. writeAdInfo and report both write the current time under one key and
 * a JSON string under a second key, so each call overwrites the previous snapshot; writeAdInfo
 * also stores the event tag. reportAsync registers a new LifecycleWatcher with a ReportCallback
 * that holds this instance, the ad, the tag, the flag and the start time.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.stringcodec.runtime.text.StringDecoder;

import org.json.JSONObject;

public class StatsReporter {

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile StatsReporter instance = null;

    private StatsReporter() {
    }

    private static void writeAdInfo(AdModel ad, String eventTag) {
        if (ad == null || TextUtils.isEmpty(eventTag)) {
            return;
        }
        PreferenceStore store = AdStatsRecorder.getStore();
        // The timestamp is written before toJson, so a null JSON still updates the time while the
        // previous JSON and tag stay in place.
        store.putLong(StringDecoder.decode(new byte[]{}, 146), System.currentTimeMillis());
        JSONObject json = ad.toJson();
        if (json == null) {
            return;
        }
        store.putString(StringDecoder.decode(new byte[]{}, 35), json.toString());
        store.putString(StringDecoder.decode(new byte[]{}, 77), eventTag);
    }

    public static void reportAdInfo(AdModel ad, String eventTag) {
        writeAdInfo(ad, eventTag);
    }

    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    public void report(JSONObject stats) {
        if (stats == null) {
            return;
        }
        PreferenceStore store = AdStatsRecorder.getStore();
        store.putLong(StringDecoder.decode(new byte[]{}, 146), System.currentTimeMillis());
        store.putString(StringDecoder.decode(new byte[]{}, 35), stats.toString());
    }

    public void reportAsync(AdModel ad, String eventTag, boolean sendPlayEventImmediately) {
        // A null ad or an empty tag registers no watcher, so no lifecycle reports follow.
        if (ad == null || TextUtils.isEmpty(eventTag)) {
            return;
        }

        // Becomes the callback's startTime, the base for every elapsed value that ReportCallback
        // and ReportRunnable report.
        final long startReportTime = System.currentTimeMillis();

        final LifecycleWatcher watcher = new LifecycleWatcher();
        watcher.register(new ReportCallback(this, sendPlayEventImmediately, eventTag, ad, startReportTime));
    }
}
