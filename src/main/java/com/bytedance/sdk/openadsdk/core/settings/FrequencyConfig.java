/*
 * Holds one ad's frequency-control settings, parsed from a nested JSON object, and answers display
 * questions about an ad model with fixed fallbacks when the ad has no such settings. Static
 * helpers first fetch the config through the model, then apply defaults or checks. shouldShow and
 * reportIfNeeded pass through the same gates in the same order: excluded ad, mode 2, disabled
 * config, today's count against the SDK daily limit, then content eligibility. A per-day display
 * count lives in the preference store from NetworkClient: getTodayCount reads it and
 * incrementTodayCount bumps it.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FrequencyConfig {
    /**
     * Set to true only when the nested settings object exists, so a config parsed from JSON
     * without it is never enabled and toJson writes nothing for it.
     */
    private boolean enabled;

    private int count;

    private boolean closeable;

    private int days;

    private String title;

    private String buttonText;

    private int type;

    public FrequencyConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        // The constructor parameter is replaced by the nested object; if that lookup yields null,
        // every field keeps its Java default (false, 0, null).
        json = json.optJSONObject(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 65));
        if (json != null) {
            enabled = true;
            closeable = json.optBoolean(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 72), false);
            // Missing keys fall back to 5 days, a count of 2 and type 0.
            days = json.optInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 205), 5);
            count = json.optInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 10), 2);
            title = json.optString(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 56), com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 117));
            type = json.optInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 238), 0);
            // Type 1 reads the button text from a different key with a different fallback than
            // every other type.
            if (type == 1) {
                buttonText = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 127), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 92));
            } else {
                buttonText = json.optString(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 70), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 199));
            }
        }
    }

    /**
     * A null model yields null, so each caller's null branch covers both a missing model and a
     * model without settings.
     */
    private static FrequencyConfig fromModel(AdModel root) {
        if (root == null) {
            return null;
        }
        return root.getFrequencyConfig();
    }

    public static int getType(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return 0;
        }
        return config.type;
    }

    public static boolean isCloseable(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            // With no settings the ad is treated as closeable.
            return true;
        }
        return config.closeable;
    }

    public static String getTitle(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 209);
        }
        // An empty or null stored title is replaced by a fixed default, so callers always get text
        // back.
        if (TextUtils.isEmpty(config.title)) {
            return com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 166);
        } else {
            return config.title;
        }
    }

    public static String getButtonText(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 10);
        }
        // getType fetches the same config again; type 1 and all other types each have their own
        // fallback when the stored text is empty.
        if (getType(root) == 1) {
            if (TextUtils.isEmpty(config.buttonText)) {
                return com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 108);
            } else {
                return config.buttonText;
            }
        } else {
            if (TextUtils.isEmpty(config.buttonText)) {
                return com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 27);
            } else {
                return config.buttonText;
            }
        }
    }

    /**
     * 未达到当日上限时上报相关事件，不满足展示条件时额外上报一次
     *
     * @param root 当前广告数据模型
     */
    public static void reportIfNeeded(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return;
        }
        // These checks mirror shouldShow up to the daily limit, so the event is reported exactly
        // when shouldShow would get past the limit check.
        if (root.isExcluded()) {
            return;
        }
        if (root.getMode() == 2) {
            return;
        }
        if (!config.enabled) {
            return;
        }
        int todayCount = getTodayCount();
        // With a daily limit of 3, counts 0 to 2 continue and 3 or more stop here.
        if (todayCount >= SdkContext.get().getDailyLimit()) {
            return;
        }
        AdEventReporter.reportBlankEvent(root, com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 225), com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 120));
        // The second event marks a case that passed every gate except content eligibility, which
        // would make shouldShow return false.
        if (!isEligible(root)) {
            AdEventReporter.reportBlankEvent(root, com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 114), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 27));
        }
    }

    public static boolean isCountOne(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return true;
        }
        return config.count == 1;
    }

    public static boolean isEligible(AdModel root) {
        if (root == null) {
            return false;
        }
        // The ad needs valid display info, a non-empty item list and a valid first item; a null
        // model fails earlier.
        if (root.getDisplayInfo() == null || !root.getDisplayInfo().isValid() || root.getItems() == null || root.getItems().isEmpty() || !root.getItems().get(0).isValid()) {
            return false;
        }
        if (TextUtils.isEmpty(root.getTitleText())) {
            return false;
        }
        // Either a description or an image with a non-empty URL is enough; lacking both fails.
        if (TextUtils.isEmpty(root.getDescription()) && (root.getImage() == null || TextUtils.isEmpty(root.getImage().getUrl()))) {
            return false;
        }
        return true;
    }

    public static int getDays(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return 5;
        }
        // Only 1 to 5 is accepted: days 3 returns 3, while 0, a negative value or 7 all return 5.
        if (config.days > 0 && config.days <= 5) {
            return config.days;
        }
        return 5;
    }

    public void toJson(JSONObject json) {
        try {
            // A disabled config writes no key at all, rather than an empty object.
            if (enabled) {
                JSONObject configJson = new JSONObject();
                configJson.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 240), closeable);
                configJson.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 22), days);
                configJson.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 49), count);
                configJson.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 76), title);
                configJson.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 157), buttonText);
                configJson.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 144), type);
                json.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 124), configJson);
            }
        } catch (JSONException e) {
            // A JSONException is logged and swallowed, so the caller's object may be left partly
            // filled.
            LogUtils2.logException(e);
        }
    }

    public static int getTodayCount() {
        // 字段 7 即 Calendar.DAY_OF_WEEK，按星期几区分当天的计数
        int calendarDayOfWeek = Calendar.getInstance().get(7);
        PreferenceStore store = NetworkClient.getPreferenceStore(null);
        // A default of -1 never equals a DAY_OF_WEEK value (1 to 7), so with nothing stored this
        // returns 0.
        int cachedDate = store.getInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 48), -1);
        int count = store.getInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 32), 0);
        // If the stored weekday is 3 with count 4, the result is 4 when today is weekday 3 and 0
        // when today is weekday 4.
        return cachedDate == calendarDayOfWeek ? count : 0;
    }

    public static boolean shouldShow(AdModel root) {
        FrequencyConfig config = fromModel(root);
        if (config == null) {
            return false;
        }

        if (root.isExcluded()) {
            return false;
        }
        if (root.getMode() == 2) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        // Read fresh on every call, so a display counted by incrementTodayCount affects the next
        // check.
        int todayCount = getTodayCount();
        if (todayCount >= SdkContext.get().getDailyLimit()) {
            return false;
        }
        if (!isEligible(root)) {
            return false;
        }
        return config.enabled;
    }

    public static void incrementTodayCount() {
        int calendarDayOfWeek = Calendar.getInstance().get(7);
        PreferenceStore store = NetworkClient.getPreferenceStore(null);
        int cachedDate = store.getInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 204), -1);
        int count = store.getInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 130), 0);
        // A stored weekday that differs from today restarts the count: stored weekday 2 with count
        // 4 becomes 5 on weekday 2, but 1 on weekday 3.
        if (cachedDate != calendarDayOfWeek) {
            count = 0;
        }
        count = count + 1;
        // Today's weekday is written together with the new count so that the next comparison sees
        // today.
        store.putInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 210), calendarDayOfWeek);
        store.putInt(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 225), count);
    }
}
