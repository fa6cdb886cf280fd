/*
 * Forwards analytics events to the AnalyticsManager singleton, using the application from
 * AppContextHolder. An event can go out as a bare id, with a map whose values are turned into
 * text, or with a ready string map. Every method catches any Throwable and only prints it, so
 * reporting never throws to the caller.
 */
package com.cytezo;

import app.codec.text.string.impl.StringDecoder;
import app.analytics.core.AnalyticsManager;
import app.common.AppContextHolder;

import android.text.TextUtils;

import com.ads.RemoteConfig;
import com.strings.codec.impl.TextDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报使用类
 */
public final class ReportHelper {

    private static boolean enabled;


    private ReportHelper() {
    }

    public static void reportEvent(String eventId) {
        try {
            // Only one decoded event id gets the extra parameters. TextUtils.equals tolerates
            // null, so a null id simply takes the plain branch unless the decoded value is also
            // null.
            if (!TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, 27))) {
                AnalyticsManager.getInstance().event(AppContextHolder.INSTANCE.getApplication(), eventId);
                return;
            }

            // For the matching id, four remote-config values are fetched by decoded keys and
            // attached under decoded parameter names before the event is sent.
            final HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 149), RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 55)));
            map.put(TextDecoder.decode(new byte[]{}, 116), RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 33)));
            map.put(TextDecoder.decode(new byte[]{}, 138), RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 132)));
            map.put(StringDecoder.decode(new byte[]{}, 53), RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 58)));
            AnalyticsManager.getInstance().event(AppContextHolder.INSTANCE.getApplication(), eventId, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void checkEnabled() {
        // 仅读取一次静态字段
        boolean back = ReportHelper.enabled;
    }

    public static void reportEventMap(String eventId, Map<String, ?> object) {
        try {
            final HashMap<String, String> map = new HashMap<>();
            if (object != null) {
                for (String key : object.keySet()) {
                    // Concatenating with an empty string turns each value into text, so a null
                    // value is sent as the text null and 3 as "3". A null map still sends the
                    // event, with an empty map.
                    map.put(key, "" + object.get(key));
                }
            }
            AnalyticsManager.getInstance().event(AppContextHolder.INSTANCE.getApplication(), eventId, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEventWithExtras(String eventId, HashMap<String, String> extras) {
        try {
            // The caller's map is handed to the manager as is, with no copy or conversion.
            AnalyticsManager.getInstance().event(AppContextHolder.INSTANCE.getApplication(), eventId, extras);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
