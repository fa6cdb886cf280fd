/*
 * Decides whether a show is permitted. It loads a ShowFrequency record from shared preferences as
 * JSON, checks it against the configured interval and maximum count, and writes the updated record
 * back. When the presence key is absent, the record starts fresh with one show recorded and the
 * call is allowed.
 */
package com.kwad.components.core.frequency;

import app.codec.StringDecoder;

import app.util3.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class FrequencyStore {
    public static boolean checkFrequency(Context context) {
        // A null context denies the show rather than throwing.
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(com.app.text.codec.StringDecoder.decode(new byte[]{}, 68), 0);
        boolean allowed = true;
        ShowFrequency showFrequency = new ShowFrequency();
        if (sharedPreferences.contains(StringDecoder.decode(new byte[]{}, 240))) {
            String string = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, 179), null);
            if (!TextUtils.isEmpty(string)) {
                // Malformed JSON is logged and the check goes on with whatever the record then
                // holds.
                try {
                    showFrequency.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            // When isAllowed returns true it has already called recordShow, so the JSON saved
            // below includes this show.
            allowed = showFrequency.isAllowed(ConfigHosts.getShowIntervalHours(), ConfigHosts.getMaxShowCount());
            AppUtils.logBoolAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 220)), allowed, com.app.text.codec.StringDecoder.decode(new byte[]{}, 134));
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 72));
            showFrequency.recordShow();
        }
        // Only a granted show updates the stored state.
        if (allowed) {
            sharedPreferences.edit().putString(com.app.text.codec.StringDecoder.decode(new byte[]{}, 187), showFrequency.toJson().toString()).apply();
        }
        return allowed;
    }
}
