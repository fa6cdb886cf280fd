/*
 * Counts ad events in a static nested map and exports the counts as JSON. The map is keyed by ad
 * type, then by a field read from the ad model, then by a counter key. recordEvent drops empty
 * names and returns early when the config service from AutoService reports itself disabled.
 * Otherwise it matches the name against a fixed set of decoded names and calls one private
 * recorder, which hands its own counter key to increment. Counts build up across calls, and toJson
 * reads the map without resetting it.
 */
package com.bytedance.sdk.openadsdk.analytics.counter;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventCounter {

    // ad type -> ad field -> counter key -> count
    private static Map<String, Map<String,Map<String,Integer>>> counters = new HashMap<>();

    /**
     * Each recordEventKind method and recordDefault differ only in the counter key they pass.
     * recordDefault is reached through its own name match, not as a fallback.
     */
    private static void recordEventKind3(String adType, String adField) {
        increment(adType, adField, StringDecoder.decode(new byte[]{}, 160));
    }

    private static void recordEventKind7(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 13));
    }

    private static void recordEventKind0(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 122));
    }

    private static void recordEventKind1(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 140));
    }

    private static void recordEventKind5(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 100));
    }

    private static void recordEventKind8(String adType, String adField) {
        increment(adType, adField, StringDecoder.decode(new byte[]{}, 165));
    }

    private static void recordEventKind4(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 212));
    }

    private static void recordEventKind9(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 120));
    }

    private static void recordEventKind2(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 132));
    }

    /**
     * A null or empty name returns at once. If AutoService returns no config service, the event is
     * still counted; only a service whose isEnabled is false stops recording.
     */
    public static void recordEvent(String eventName, AdModel adModel) {
        if (TextUtils.isEmpty(eventName)) return;

        PitayaConfig pitayaConfig = AutoService.getService(PitayaConfig.class);
        if (pitayaConfig != null && !pitayaConfig.isEnabled()) {
            return;
        }

        // Any Throwable from the lookups or the counting is logged and swallowed, so a failed
        // count never reaches the caller.
        try {
            // String.valueOf turns the ad type into a map key. HashMap accepts a null key, so a
            // null field value would still be counted under null.
            String adType = String.valueOf(AdUtils.getAdType(adModel));
            String adField = AdUtils.getStringValue(adModel, StringDecoder.decode(new byte[]{}, 39));

            // Names are compared with equals in order and the first match wins. A name that
            // matches none of them records nothing.
            if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 121))) {
                recordEventKind0(adType,adField);
            } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 75))) {
                recordEventKind1(adType,adField);
            } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 91))) {
                recordEventKind2(adType,adField);
            } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 177))) {
                recordEventKind3(adType,adField);
            } else if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 47))) {
                recordEventKind4(adType,adField);
            } else if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 220))) {
                recordEventKind5(adType,adField);
            } else if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 29))) {
                recordDefault(adType,adField);
            } else if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 178))) {
                recordEventKind6(adType,adField);
            } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 89))) {
                recordEventKind7(adType,adField);
            } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 150))) {
                recordEventKind8(adType,adField);
            } else if (eventName.equals(com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 174))) {
                recordEventKind9(adType,adField);
            }
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }
    }

    private static void recordEventKind6(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 73));
    }

    private static void recordDefault(String adType, String adField) {
        increment(adType, adField, com.alvotec.strings.core.StringDecoder.decode(new byte[]{}, 211));
    }

    /**
     * Builds the missing levels and then adds one to the key's count. Example: the first call for
     * ("3", "x", k) creates both maps and stores 1; the same call again reads 1 and stores 2.
     */
    private static void increment(String adType, String adField, String eventName) {
        Map<String, Map<String, Integer>> events = counters.get(adType);
        if (events == null) {
            events = new HashMap<>();
            counters.put(adType, events);
        }
        Map<String, Integer> counter = events.get(adField);
        if (counter == null) {
            counter = new HashMap<>();
            events.put(adField, counter);
        }

        Integer count = counter.get(eventName);
        // A missing entry means a first occurrence, so the count starts at 1 instead of adding to
        // null.
        if (count == null) {
            counter.put(eventName, 1);
        } else {
            counter.put(eventName, count + 1);
        }
    }

    /**
     * Returns a fresh object with the same three levels: ad type, then field, then counter key to
     * count. An empty map gives an empty object, and a null inner map becomes an empty object
     * rather than being skipped.
     */
    public static JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (counters.isEmpty()) {
            return json;
        }

        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> entry : counters.entrySet()) {
                String adType = entry.getKey();
                Map<String, Map<String, Integer>> events = entry.getValue();
                JSONObject eventsJson = new JSONObject();
                if (events != null) {
                    for (Map.Entry<String, Map<String, Integer>> eventEntry : events.entrySet()) {
                        String adField = eventEntry.getKey();
                        Map<String, Integer> counter = eventEntry.getValue();
                        JSONObject counterJson = new JSONObject();
                        if (counter != null) {
                            for (Map.Entry<String, Integer> counterEntry : counter.entrySet()) {
                                counterJson.put(counterEntry.getKey(), counterEntry.getValue());
                            }
                        }
                        eventsJson.put(adField, counterJson);
                    }
                }
                json.put(adType, eventsJson);
            }
        } catch (Exception e) {
            // An exception ends the walk early. It is logged, and the object is returned with
            // whatever was filled so far.
            LogUtils2.logThrowable(e);
        }
        return json;
    }

}
