/*
 * Builds ad SDK telemetry events and queues each one on the settings object from
 * AdEventManager.getSettings(), mostly as an EventBodyProvider whose build() runs later, when the
 * queue asks for the body. Public entry points keep their arguments in final locals or a
 * JSONObject. The anonymous provider then wraps them in an AdReportBuilder with a type, and
 * optionally an ad id, position, token, category, count, timestamp and a JSON message string.
 * Several methods share paths: submit and reportWithTime take a builder from the caller, stamp it
 * with a tag and with the time in seconds taken at call time, and reportProvider submits a
 * finished provider with the flag true. Shared state is the lazily created singleton plus two
 * preference-backed checks, shouldReport and containsTag, which gate or mark reports across calls.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.store.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.PlayStartInfo;
import com.bytedance.sdk.openadsdk.core.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.JsonResultHolder;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TrackingConfig;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider;
import com.bytedance.sdk.openadsdk.plugin.PluginArgs;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.plugin.config.model.ConfigEntry;
import com.stringguard.codec.runtime.StringDecoder;

import guard.strings.codec.core.impl.StringCodec;
import app.util3.AppUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the singleton. Most methods return as soon as a provider is queued, and
 * the event body itself is built later by the queue, so argument values are read at build time
 * unless a method copies them first.
 */
public class EventReporter {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile EventReporter instance = null;
    /**
     * Serves as both event type and submit key for reportCacheEvent.
     */
    private static final String CACHE_EVENT = "cache_event";
    /**
     * JSON key for the elapsed time, shared by reportCacheEvent and reportInitResult.
     */
    private static final String CACHE_EVENT_DURATION = "duration";
    /**
     * Serves as both event type and submit key for reportInitResult.
     */
    private static final String INIT_RESULT_EVENT = "pitaya_init_result";
    /**
     * Serves as both event type and submit key for reportLoadResult.
     */
    private static final String LIVE_LOAD_RESULT_EVENT = "live_load_result";

    /**
     * Private so that getInstance is the only way to get an instance; the static reporting methods
     * need none.
     */
    private EventReporter() {}

    /**
     * Turns a name and JSON text into a queued event. The name gets a decoded prefix unless it is
     * empty, starts with one decoded value or equals another. Non-empty data gets device fields,
     * and a few fields are lifted out of the JSON into builder slots. Any failure, including
     * eventData that is not valid JSON, is swallowed, so callers never see an exception and the
     * event is dropped.
     */
    private static void sendReport(String eventName, String eventData) {
        try {
            if (!TextUtils.isEmpty(eventName)
                    && !eventName.startsWith(StringCodec.decode(new byte[]{ }, 23))
                    && !TextUtils.equals(StringCodec.decode(new byte[]{ }, 92), eventName)) {
                // Prefixing before the finals are copied means the event type and the submit key
                // both carry the prefixed name.
                eventName =
                        StringDecoder.decode(new byte[]{ }, 64) + eventName;
            }

            // params stays null for null or empty eventData. Non-empty text that fails to parse
            // throws here and ends the whole report through the outer catch.
            JSONObject params = null;
            if (!TextUtils.isEmpty(eventData)) {
                params = new JSONObject(eventData);
            }

            // Device details are added only when the caller sent data: the SDK level and the ABI
            // list as text in Arrays.toString form, such as [arm64-v8a, armeabi-v7a]. An empty
            // payload gets none of them.
            if (params != null) {
                params.put(StringDecoder.decode(new byte[]{ }, 146), StringCodec.decode(new byte[]{ }, 184));
                params.put(StringCodec.decode(new byte[]{ }, 75), Build.VERSION.SDK_INT);
                String[] abis = Build.SUPPORTED_ABIS;
                params.put(StringCodec.decode(new byte[]{ }, 133), Arrays.toString(abis));
            }

            // An empty payload falls back to an empty object so the lookups below still work:
            // optInt gives 0 and optString gives an empty string.
            if (params == null) {
                params = new JSONObject();
            }

            // The position is read from one of two decoded keys, chosen by whether a third decoded
            // key is present. A missing key yields 0.
            int slotType = params.has(StringCodec.decode(new byte[]{ }, 245))
                    ? params.optInt(StringCodec.decode(new byte[]{ }, 149))
                    : params.optInt(StringDecoder.decode(new byte[]{ }, 16));
            final String deeplink = params.optString(StringDecoder.decode(new byte[]{ }, 120));
            final String bannerPosition = params.optString(StringDecoder.decode(new byte[]{ }, 126));
            // Copied into finals because the anonymous provider captures them. The params text is
            // frozen here by toString(), so build() sees this snapshot and not any later state.
            final int finalSlotType = slotType;
            final String finalEventName = eventName;
            final String finalEventData = params.toString();
            // Queues the provider with the possibly prefixed name as key; the builder is only
            // filled when the queue calls build().
            AdEventManager.getSettings().submit(new EventBodyProvider() {
                @Override
                public JsonSerializable build() throws Exception {
                    // containsTag is consulted for just one decoded event name. That call also
                    // writes to preferences. Its result goes into the count field: 1 when the tag
                    // was appended, 0 when it was already at the end.
                    if (StringCodec.decode(new byte[]{ }, 23)
                            .equals(finalEventName)) {
                        int containsSubTag =
                                containsTag(StringDecoder.decode(new byte[]{ }, 29)) ? 1 : 0;
                        return AdReportBuilder.create().setType(finalEventName)
                                .setMessage(finalEventData).setPosition(finalSlotType)
                                .setDeepLink(deeplink).setToken(bannerPosition).setCount(containsSubTag);
                    } else {
                        // Every other name carries the same type, message, position, token and
                        // deep link, but no count.
                        return AdReportBuilder.create().setType(finalEventName)
                                .setMessage(finalEventData).setPosition(finalSlotType)
                                .setToken(bannerPosition).setDeepLink(deeplink);
                    }
                }
            }, eventName, true);
        } catch (Throwable e) {
            // report failures are ignored
        }
    }

    /**
     * Public entry to sendReport; the name prefixing and device fields are applied there.
     */
    public static void reportEvent(String eventName, String eventData) {
        sendReport(eventName, eventData);
    }

    /**
     * Double-checked locking. The unsynchronized check keeps later calls lock-free. The second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Wraps the caller's provider. Its build() must return an AdReportBuilder, because the result
     * is cast. The type is then overwritten with a decoded value, and the timestamp in seconds is
     * taken when the queue builds the body, not when this method is called.
     */
    public void reportCallback(final EventBodyProvider provider) {
        // A null provider queues nothing.
        if (provider == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = (AdReportBuilder) provider.build();
                return builder.setType(StringCodec.decode(new byte[]{ }, 231))
                        .setTimestamp(System.currentTimeMillis() / 1000);
            }
        }, StringDecoder.decode(new byte[]{ }, 34), true);
    }

    /**
     * The second argument becomes the message and the third the ad id. Both are read only when the
     * body is built.
     */
    public void reportPair(final String second, final String third) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 74))
                        .setAdId(third)
                        .setMessage(second);
            }
        }, StringDecoder.decode(new byte[]{ }, 153), true);
    }

    /**
     * Runs on ThreadPool, so the caller's thread does no JSON parsing. One decoded event name is
     * treated as an error report: its data is parsed, and one field from it is sent through
     * reportErrorDetail together with the whole object. Every other name goes to reportEvent
     * unchanged.
     */
    public void reportAsync(final String s, final String s1) {
        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{ }, 133)) {
            @Override
            public void run() {
                if (StringDecoder.decode(new byte[]{ }, 44).equals(s)) {
                    try {
                        JSONObject json = null;
                        // For the error name, data that is empty or fails to parse sends nothing
                        // at all.
                        if (!TextUtils.isEmpty(s1)) {
                            json = new JSONObject(s1);
                        }

                        if (json != null) {
                            String errorStack = json.optString(StringCodec.decode(new byte[]{ }, 44));
                            reportErrorDetail(errorStack, json, null);
                        }
                    } catch (JSONException e) {
                    }

                    // Returning here keeps the error name from also reaching reportEvent below,
                    // whether or not anything was sent.
                    return;
                }

                // Non-error names take the sendReport path, with its prefixing and device fields.
                reportEvent(s, s1);
            }
        });
    }

    /**
     * reportDefault, reportTagged, reportSimple, reportSimpleTag and reportPlain differ only in
     * the decoded tag they pass to submit. That tag becomes both the event type and the submit
     * key.
     */
    public void reportDefault(final EventBodyProvider provider) {
        submit(provider, StringCodec.decode(new byte[]{ }, 87));
    }

    /**
     * reportSilent and reportDeferred go through reportWithTime, which stamps the body the same
     * way submit does, each with its own decoded tag.
     */
    public void reportSilent(EventBodyProvider provider) {
        reportWithTime(provider, StringDecoder.decode(new byte[]{ }, 155));
    }

    /**
     * Delegates to reportTimedInternal. The caller's provider must return an AdReportBuilder,
     * which gets this tag as its type.
     */
    public void submit(final EventBodyProvider provider, final String eventTag) {
        reportTimedInternal(provider, eventTag, true);
    }

    /**
     * Takes the time in seconds now, so a body built later still reports when the event happened.
     * For example, a call at 12345 ms stores 12.
     */
    private void reportWithTime(final EventBodyProvider provider, final String eventTag) {
        final long timestamp = System.currentTimeMillis() / 1000;
        AdEventManager.getSettings().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable build() throws Exception {
                // Any type the caller's builder already set is replaced by eventTag, so the tag
                // always wins.
                AdReportBuilder builder = (AdReportBuilder) provider.build();
                builder.setType(eventTag);
                builder.setTimestamp(timestamp);
                return builder;
            }
        }, eventTag, true);
    }

    /**
     * Reports which ad formats the global policy enables, each as 1 or 0, plus the app key. The
     * policy is read when the body is built, not when this method is called.
     */
    public void reportMediaSettings() {
        AdEventManager.getSettings().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable build() throws Exception {
                ConfigEntry ConfigEntry = AdSdkManager.getGlobalConfig().getPolicy();
                boolean splashEnable = ConfigEntry.isSplashEnabled();
                boolean rewardEnable = ConfigEntry.isRewardEnabled();
                boolean fullscreenEnable = ConfigEntry.isFullscreenEnabled();
                boolean bannerEnable = ConfigEntry.isBannerEnabled();
                boolean interstitialEnable = ConfigEntry.isInterstitialEnabled();
                boolean nativeEnable = ConfigEntry.isNativeEnabled();
                String appKey = ConfigEntry.getAppKey();
                JSONObject object = new JSONObject();
                // If a put throws, the remaining keys are skipped, but the partly filled object is
                // still sent.
                try {
                    object.put(StringCodec.decode(new byte[]{ }, 155), rewardEnable ? 1 : 0);
                    object.put(StringDecoder.decode(new byte[]{ }, 81), splashEnable ? 1 : 0);
                    object.put(StringDecoder.decode(new byte[]{ }, 193), fullscreenEnable ? 1 : 0);
                    object.put(StringCodec.decode(new byte[]{ }, 252), bannerEnable ? 1 : 0);
                    object.put(StringCodec.decode(new byte[]{ }, 77), interstitialEnable ? 1 : 0);
                    object.put(StringDecoder.decode(new byte[]{ }, 173), nativeEnable ? 1 : 0);
                    object.put(StringCodec.decode(new byte[]{ }, 25), appKey);
                } catch (Throwable e) {
                }

                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 184)).setMessage(object.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 30), true);
    }

    /**
     * A null object queues nothing; otherwise its text becomes the message. reportLandingPage,
     * reportClick, reportRaw and reportDeeplink follow the same pattern with their own decoded
     * type and key.
     */
    public void reportExtra(final JSONObject json) {
        if (json == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 181));
                // toString() runs at build time, so changes the caller makes to the object after
                // this call, but before the queue builds the body, appear in the report.
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 106), true);
    }

    public void reportTagged(EventBodyProvider provider) {
        submit(provider, StringCodec.decode(new byte[]{ }, 117));
    }

    public void reportSimple(EventBodyProvider provider) {
        submit(provider, StringDecoder.decode(new byte[]{ }, 226));
    }

    /**
     * Same as reportAdEvent with no message data: only the type, ad id and request id are set.
     */
    public void reportAdWithTag(AdModel model, String eventType) {
        reportAdWithData(model, eventType, null);
    }

    /**
     * Thin alias for reportAdWithData.
     */
    public void reportAdEvent(AdModel model, String eventType, JSONObject data) {
        reportAdWithData(model, eventType, data);
    }

    public void reportSimpleTag(EventBodyProvider provider) {
        submit(provider, StringCodec.decode(new byte[]{ }, 132));
    }

    /**
     * Sends only the position integer under a decoded type; reportPosition does the same with
     * different decoded strings.
     */
    public void reportInt(final int position) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 106)).setPosition(position);
            }
        }, StringCodec.decode(new byte[]{ }, 45), true);
    }

    /**
     * Same null guard and message handling as reportExtra, with its own type and key.
     */
    public void reportLandingPage(final JSONObject json) {
        if (json == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 187));
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 138), true);
    }

    /**
     * Same shape as reportExtra; the object's text is taken only when the body is built.
     */
    public void reportClick(final JSONObject json) {
        if (json == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 38));
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 254), true);
    }

    /**
     * A null slot id queues nothing. The timestamp is taken at build time, in seconds.
     */
    public void reportFromString(final String slotId) {
        if (slotId == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create().setType(StringCodec.decode(new byte[]{ }, 19))
                        .setTimestamp(System.currentTimeMillis() / 1000).setSlotId(slotId);
            }
        }, StringCodec.decode(new byte[]{ }, 67), true);
    }

    /**
     * Submits a finished provider with the flag true. Unlike submit, it leaves the provider's type
     * and timestamp exactly as built.
     */
    public void reportProvider(EventBodyProvider provider, String eventTag) {
        AdEventManager.getSettings().submit(provider, eventTag, true);
    }

    /**
     * json must be non-null, because build() calls toString() on it when the queue runs it, not
     * here.
     */
    public void reportFromJson(final JSONObject json) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 225))
                        .setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 251));
    }

    // Told when a live ad's room was opened or not: the open's result code, room, load type and log extra.
    public void reportLoadResult(final JSONObject json) {
        // The constant is used as both type and submit key. json must be non-null for the same
        // reason as in reportFromJson.
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create().setType(LIVE_LOAD_RESULT_EVENT)
                        .setMessage(json.toString());
            }
        }, LIVE_LOAD_RESULT_EVENT);
    }

    /**
     * Behaves exactly like reportProvider.
     */
    public void reportProviderTagged(EventBodyProvider provider, String eventTag) {
        AdEventManager.getSettings().submit(provider, eventTag, true);
    }

    /**
     * The ad id is set only when a model is given. value is the only key in the message, and a
     * null value leaves that key out, because JSONObject.put removes a key for null.
     */
    public void reportAdValue(final AdModel model, final String value) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 51));
                if (model != null) {
                    builder.setAdId(model.getAdId());
                }
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 68), value);
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 186));
    }

    /**
     * A null model queues nothing. The category comes from AdUtils.getStringValue with an empty
     * default, and the message is set only when extra is non-null.
     */
    public void reportAdJson(final AdModel model, final JSONObject extra) {
        if (model == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 236))
                        .setAdId(model.getAdId());
                if (extra != null) {
                    builder.setMessage(extra.toString());
                }

                builder.setCategory(AdUtils.getStringValue(model, ""));
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 109), true);
    }

    // Told when a cached or uploaded body can't be encrypted or read back: the failure kind (1-3), its duration (-1 when
    // not timed) and the request's key or scenario, which may be null.
    public void reportCacheEvent(final int type, final long duration, final String key) {
        // The failure kind goes into count and the key into category, which may be null. The
        // duration sits in the message under the duration key. Unlike most submits in this class,
        // this one passes false as the flag.
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject object = new JSONObject();
                object.put(CACHE_EVENT_DURATION, duration);
                return AdReportBuilder.create()
                        .setType(CACHE_EVENT)
                        .setCount(type)
                        .setCategory(key)
                        .setTimestamp(System.currentTimeMillis() / 1000)
                        .setMessage(object.toString());
            }
        }, CACHE_EVENT, false);
    }

    // Told when the pitaya plug-in's init answers: how long it took and whether it loaded (with the plug-in's message when not).
    public void reportInitResult(final long duration, final com.bytedance.sdk.openadsdk.core.pitaya.InitResult result) {
        // A null result reports success as false, omits the error key (putOpt skips null) and sets
        // count to 0. Otherwise count carries the result's code.
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject object = new JSONObject();
                object.put(CACHE_EVENT_DURATION, duration);
                object.put("success", result != null && result.isSuccess());
                object.putOpt("error", result != null ? result.getError() : null);
                return AdReportBuilder.create()
                        .setType(INIT_RESULT_EVENT)
                        .setCount(result != null ? result.getCode() : 0)
                        .setTimestamp(System.currentTimeMillis() / 1000)
                        .setMessage(object.toString());
            }
        }, INIT_RESULT_EVENT, false);
    }

    /**
     * Static, so it needs no instance. category fills the category slot, and the flag and value go
     * into the message under two decoded keys.
     */
    public static void reportTimed(final String category, final long value, final boolean flag) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{ }, 162), flag);
                object.put(StringCodec.decode(new byte[]{ }, 250), value);
                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 1))
                        .setCategory(category).setMessage(object.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 178), true);
    }

    /**
     * Backs submit. It records the time in seconds at call time; at build time it takes the
     * caller's builder, overwrites its type with eventTag and sets that time.
     */
    private void reportTimedInternal(final EventBodyProvider provider, final String eventTag, boolean unused) {
        final long timestamp = System.currentTimeMillis() / 1000;
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = (AdReportBuilder) provider.build();
                builder.setType(eventTag);
                builder.setTimestamp(timestamp);
                return builder;
            }
        }, eventTag, true);
    }

    public void reportPlain(EventBodyProvider provider) {
        submit(provider, StringCodec.decode(new byte[]{ }, 89));
    }

    // Bit 2 marks a stored state, bit 1 holds the last reported flag; reports only on a change.
    private boolean shouldReport(String key, int flag) {
        PreferenceStore preferences = AdStatsRecorder.getPreferences();
        // A missing key reads as 0, which has no bit 2, so the first call for any key always
        // reports.
        int value = preferences.getInt(key, 0);
        // Example: stored 0 reports and stores flag+2, such as 3 for flag 1. Stored 3 with flag 1
        // matches and returns false. Stored 3 with flag 0 differs, so it reports and stores 2.
        boolean changed = (value & 2) == 0;
        if (!changed && (value & 1) != flag) {
            changed = true;
        }

        if (changed) {
            preferences.putInt(key, flag + 2);
        }

        return changed;
    }

    /**
     * The preference key is the ad's play type as text, so the enabled state is tracked separately
     * for each play type. The preference is written now, before the event is built, and an
     * unchanged state queues nothing.
     */
    public void reportImpression(final int count, AdModel model, final boolean enabled) {
        final String category = String.valueOf(AdUtils.getPlayType(model));
        if (!shouldReport(category, enabled ? 1 : 0)) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                // count and category are always set. Both the type and the submit key are picked
                // by enabled.
                AdReportBuilder builder = AdReportBuilder.create().setCount(count).setCategory(category);
                if (enabled) {
                    builder.setType(StringDecoder.decode(new byte[]{ }, 46));
                } else {
                    builder.setType(StringDecoder.decode(new byte[]{ }, 173));
                }

                return builder;
            }
        }, enabled ? StringCodec.decode(new byte[]{ }, 182) : StringDecoder.decode(new byte[]{ }, 229), true);
    }

    /**
     * Same shape as reportInt: the position goes into the builder's position slot under a decoded
     * type.
     */
    public void reportPosition(final int position) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 120)).setPosition(position);
            }
        }, StringCodec.decode(new byte[]{ }, 76), true);
    }

    public void reportRaw(final JSONObject json) {
        if (json == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 107))
                        .setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 138), true);
    }

    /**
     * The boolean is the only key in the message and is always written, true or false.
     */
    public void reportFlag(final boolean flag) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 11), flag);
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 6)).setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 189));
    }

    /**
     * value is stored under a decoded key, and AdCheckUtils.putAdFields adds the model's fields to
     * the same object. The ad id is set only when a model is given.
     */
    public void reportAdObject(final AdModel model, final Object value) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 45));
                if (model != null) {
                    builder.setAdId(model.getAdId());
                }
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 162), value);
                AdCheckUtils.putAdFields(json, model);
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 60));
    }

    /**
     * Position and deep link are always set, the ad id only when there is a model. The message
     * holds only what AdCheckUtils.putAdFields adds.
     */
    public void reportAdWithId(final AdModel model, final int position, final String deepLink) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 192));
                if (model != null) {
                    builder.setAdId(model.getAdId());
                }
                builder.setPosition(position);
                builder.setDeepLink(deepLink);

                JSONObject json = new JSONObject();
                AdCheckUtils.putAdFields(json, model);
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 13));
    }

    /**
     * Like reportAdValue, but with its own type, message key and submit key.
     */
    public void reportAdString(final AdModel model, final String value) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 238));
                if (model != null) {
                    builder.setAdId(model.getAdId());
                }
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{ }, 110), value);
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 99));
    }

    /**
     * tag and value share the message under two decoded keys. A null tag drops its key, because
     * put removes a key for null.
     */
    public void reportAdLong(final AdModel model, final String tag, final long value) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{ }, 48));
                if (model != null) {
                    builder.setAdId(model.getAdId());
                }

                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 185), tag);
                json.put(StringDecoder.decode(new byte[]{ }, 148), value);
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 0));
    }

    /**
     * The caller's eventType is both the type and the submit key. With a model, the ad id and
     * request id are filled, and data becomes the message only when non-null.
     */
    public void reportAdWithData(final AdModel model, final String eventType, final JSONObject data) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(eventType);
                if (model != null) {
                    builder.setAdId(model.getAdId()).setRequestId(model.getRequestId());
                }
                if (data != null) {
                    builder.setMessage(data.toString());
                }
                return builder;
            }
        }, eventType);
    }

    /**
     * model must be non-null, because its id and request id are read at build time without a
     * check. The tracking config's JSON is added only when the model has one.
     */
    public void reportAdState(final AdModel model, final long value, final boolean first, final boolean second) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{ }, 164), model.getAdId());
                json.put(StringCodec.decode(new byte[]{ }, 104), first);
                json.put(StringCodec.decode(new byte[]{ }, 76), value);
                json.put(StringDecoder.decode(new byte[]{ }, 6), second);
                TrackingConfig trackingConfig = model.getTrackingConfig();
                if (trackingConfig != null) {
                    json.put(StringDecoder.decode(new byte[]{ }, 11), trackingConfig.toJson());
                }

                json.put(StringDecoder.decode(new byte[]{ }, 11), model.getRequestId());
                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 229)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 35));
    }

    /**
     * Alias for reportEventWithJson with the same argument order.
     */
    public void report(String tag, String category, int id, JSONObject data) {
        reportEventWithJson(tag, category, id, data);
    }

    /**
     * putOpt skips a null category, tag or data, so absent values leave their keys out. id is
     * boxed and so is always written.
     */
    public void reportEventWithJson(final String tag, final String category, final int id, final JSONObject data) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.putOpt(StringDecoder.decode(new byte[]{ }, 220), category);
                json.putOpt(StringCodec.decode(new byte[]{ }, 232), tag);
                json.putOpt(StringDecoder.decode(new byte[]{ }, 79), data);
                json.putOpt(StringCodec.decode(new byte[]{ }, 113), id);
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 125)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 225));
    }

    /**
     * A null or empty eventType queues nothing; otherwise it is both the type and the submit key.
     */
    public void reportJsonEvent(final String eventType, final JSONObject data) {
        if (TextUtils.isEmpty(eventType)) {
            return;
        }

        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create().setType(eventType);
                if (data != null) {
                    builder.setMessage(data.toString());
                }
                return builder;
            }
        }, eventType);
    }

    /**
     * tag, data and error are each added only when non-null, because putOpt skips null values.
     */
    public void reportErrorDetail(final String tag, final JSONObject data, final Throwable error) {
        reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.putOpt(StringCodec.decode(new byte[]{ }, 193), tag);
                json.putOpt(StringCodec.decode(new byte[]{ }, 129), data);
                json.putOpt(StringCodec.decode(new byte[]{ }, 240), error);
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 162)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 168));
    }

    /**
     * Error report without extra data.
     */
    public void reportError(String tag, Throwable error) {
        reportErrorDetail(tag, null, error);
    }

    /**
     * token fills the token slot. A null error leaves the message as an empty object, because put
     * removes the key.
     */
    public void reportLoadError(final String token, final String error) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{ }, 154), error);
                } catch (Throwable e) {
                }

                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 31))
                        .setToken(token).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 129), true);
    }

    /**
     * The two flags are written only when they are Boolean; any other type, including null, is
     * left out. A null show type, caller name or bridge name also drops its key.
     */
    public void reportObjects(final Object flag, final Object secondFlag, final String showType, final String callerName, final String bridgeName) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    if (flag instanceof Boolean) {
                        json.put(StringDecoder.decode(new byte[]{ }, 207), flag);
                    }
                    if (secondFlag instanceof Boolean) {
                        json.put(StringCodec.decode(new byte[]{ }, 52), secondFlag);
                    }
                    json.put(StringCodec.decode(new byte[]{ }, 182), showType);
                    json.put(StringCodec.decode(new byte[]{ }, 226), callerName);
                    json.put(StringDecoder.decode(new byte[]{ }, 18), bridgeName);
                } catch (Throwable e) {
                }

                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 130)).setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 240), true);
    }

    /**
     * Unlike most methods here, the JSON is built now, on the caller's thread, so the message
     * reflects the arguments at call time. code, message and value are also copied into the
     * position, deep link and token slots, with the value as text, such as "250".
     */
    public void reportStatusDetail(String name, int first, int second, String detail, final int code, final String message, final long value) {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{ }, 169), code);
            json.put(StringCodec.decode(new byte[]{ }, 32), message);
            json.put(StringCodec.decode(new byte[]{ }, 188), second);
            json.put(StringDecoder.decode(new byte[]{ }, 118), first);
            json.put(StringDecoder.decode(new byte[]{ }, 108), name);
            json.put(StringDecoder.decode(new byte[]{ }, 143), detail);
            json.put(StringDecoder.decode(new byte[]{ }, 16), value);
        } catch (Throwable e) {
        }
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 108)).setPosition(code)
                        .setDeepLink(message).setToken("" + value).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 145), true);
    }

    /**
     * Passes null for completed, so the completion key is left out.
     */
    public void reportPlayEventSimple(int playType, long duration, String url) {
        reportPlayEvent(playType, duration, null, url);
    }

    /**
     * A key is added only when it has a value: duration when it is 0 or more, completion as 1 for
     * true and 2 for false when known, play type unless it is -1, and the URL when non-empty. One
     * decoded key is always 1. Example: (3, -1, null, "") yields a message with only the constant
     * key and play type 3.
     */
    public void reportPlayEvent(final int playType, final long duration, final Boolean completed, final String url) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 0));
                try {
                    JSONObject json = new JSONObject();
                    if (duration >= 0) {
                        json.put(StringCodec.decode(new byte[]{ }, 139), duration);
                    }
                    if (completed != null) {
                        json.put(StringDecoder.decode(new byte[]{ }, 32), completed ? 1 : 2);
                    }
                    json.put(StringCodec.decode(new byte[]{ }, 229), 1);
                    if (playType != -1) {
                        json.put(StringCodec.decode(new byte[]{ }, 4), playType);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        json.put(StringCodec.decode(new byte[]{ }, 43), url);
                    }

                    builder.setMessage(json.toString());
                } catch (Throwable e) {
                }

                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 190), true);
    }

    // Appends the tag to the stored tag list unless the list already ends with it; returns whether it was appended.
    public static boolean containsTag(String tag) {
        PreferenceStore preferences = AdStatsRecorder.getPreferences();
        // A missing stored value reads as an empty string. Stored text that already ends with the
        // tag returns false and writes nothing.
        String stored = preferences.getString(StringCodec.decode(new byte[]{ }, 184), "");
        if (TextUtils.isEmpty(stored) || !stored.endsWith(tag)) {
            String key = StringCodec.decode(new byte[]{ }, 192);
            // With nothing stored, the tag alone is written. Otherwise, the written value is built
            // by AppUtils.appendDecodedStrBuild from the stored text and the tag.
            if (!TextUtils.isEmpty(stored)) {
                StringBuilder builder = AppUtils.newBuilderWithString(stored);
                tag = AppUtils.appendDecodedStrBuild(new byte[]{ }, 251, builder, tag);
            }
            preferences.putString(key, tag);
            return true;
        }

        return false;
    }

    /**
     * One key is 1 only for code 0 and 0 for any other code. The code also fills the position
     * slot, and category and ad id fill their own slots.
     */
    public void reportVideoStatus(final int code, final String message, final String adId, final String category, final String extra) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 255), code == 0 ? 1 : 0);
                json.put(StringCodec.decode(new byte[]{ }, 223), code);
                json.put(StringCodec.decode(new byte[]{ }, 159), message);
                json.put(StringDecoder.decode(new byte[]{ }, 171), extra);
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 168))
                        .setPosition(code).setCategory(category).setAdId(adId).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 50), true);
    }

    /**
     * A null info queues nothing. info.toJson(-1L) and the start time are read now, and the same
     * JSONObject gets three more keys when the body is built.
     */
    public void reportPlayStart(final int playType, PlayStartInfo info) {
        if (info == null) {
            return;
        }

        final JSONObject json = info.toJson(-1L);
        final long startTime = info.getStartTime();
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 49));
                try {
                    json.put(StringCodec.decode(new byte[]{ }, 58), startTime);
                    json.put(StringCodec.decode(new byte[]{ }, 208), 1);
                    json.put(StringDecoder.decode(new byte[]{ }, 169), playType);
                    builder.setMessage(json.toString());
                } catch (Throwable e) {
                }

                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 124), true);
    }

    /**
     * The process type is read at build time. The ready flag, as 1 or 0, is added only with
     * pitayaInfo, and the holder's text and code only when the holder exists.
     */
    public void reportVideoState(final long duration, final PitayaInfo pitayaInfo) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{ }, 212), duration);

                int curProcess = ProcessUtils.getProcessType();
                json.put(StringCodec.decode(new byte[]{ }, 220), curProcess);
                if (pitayaInfo != null) {
                    json.put(StringCodec.decode(new byte[]{ }, 130), pitayaInfo.isReady() ? 1 : 0);

                    JsonResultHolder resultHolder = pitayaInfo.getResultHolder();
                    if (resultHolder != null) {
                        json.put(StringDecoder.decode(new byte[]{ }, 114), resultHolder.toString());
                        json.put(StringDecoder.decode(new byte[]{ }, 36), resultHolder.getCode());
                    }
                }

                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 200)).setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 90), true);
    }

    /**
     * props, info and extra are each stored as JSON text, and only when non-null. A null tag or
     * label removes its key through put. The process type is read at build time.
     */
    public void reportAdDetail(final String tag, final String label, final boolean state, final long duration, final JSONObject props, final JSONObject info, final JSONObject extra) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{ }, 84), duration);
                json.put(StringDecoder.decode(new byte[]{ }, 48), tag);
                json.put(StringCodec.decode(new byte[]{ }, 36), label);
                json.put(StringDecoder.decode(new byte[]{ }, 242), state);
                if (props != null) {
                    json.put(StringDecoder.decode(new byte[]{ }, 61), props.toString());
                }

                if (info != null) {
                    json.put(StringCodec.decode(new byte[]{ }, 154), info.toString());
                }
                if (extra != null) {
                    json.put(StringDecoder.decode(new byte[]{ }, 149), extra.toString());
                }

                int curProcess = ProcessUtils.getProcessType();
                json.put(StringCodec.decode(new byte[]{ }, 30), curProcess);

                return AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 105))
                        .setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 90), true);
    }

    /**
     * Same stamping path as reportSilent, with a different decoded tag.
     */
    public void reportDeferred(EventBodyProvider provider) {
        reportWithTime(provider, StringDecoder.decode(new byte[]{ }, 110));
    }

    public void reportDeeplink(final JSONObject json) {
        if (json == null) {
            return;
        }

        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 128));
                builder.setMessage(json.toString());
                return builder;
            }
        }, StringDecoder.decode(new byte[]{ }, 66), true);
    }

    public void reportDuration(final long start, final long finish, final int state) {
        // Example: start 100 and finish 350 give 250, which is sent as the token "250". A
        // difference of 0 or less, or of 30,000,000 or more, queues nothing.
        final long duration = finish - start;
        if (duration <= 0 || duration >= 30 * 1000 * 1000) {
            // durations outside this range are not reported
            return;
        }
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{ }, 184), start);
                    json.put(StringDecoder.decode(new byte[]{ }, 226), finish);
                    json.put(StringDecoder.decode(new byte[]{ }, 5), state);
                } catch (Throwable e) {
                }
                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 239))
                        .setToken(duration + "").setMessage(json.toString());
            }
        }, StringCodec.decode(new byte[]{ }, 39), true);
    }

    /**
     * Static helper on the singleton's reportDefault path, so the type is replaced by that tag and
     * the time is taken at call time. flag becomes 2 for true and 1 for false. The cast to int
     * wraps a position beyond the int range. request must be non-null, because it is read at build
     * time.
     */
    public static void reportAdRequest(final AdRequest request, final boolean flag, final long position, final long firstValue, final long secondValue, final int count) {
        getInstance().reportDefault(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                int flagValue = flag ? 2 : 1;
                JSONObject json = new JSONObject();
                json.putOpt(StringCodec.decode(new byte[]{ }, 75), flagValue);
                json.putOpt(StringCodec.decode(new byte[]{ }, 10), firstValue);
                json.putOpt(StringCodec.decode(new byte[]{ }, 30), secondValue);
                json.putOpt(StringCodec.decode(new byte[]{ }, 219), count);
                return AdReportBuilder.create().setCount(count).setCategory(request.getCategory())
                        .setPosition((int) position).setMessage(json.toString());
            }
        });
    }

    /**
     * True only for a null builder; it serves as reportTask's guard.
     */
    private boolean isNull(AdReportBuilder builder) {
        return builder == null;
    }

    /**
     * The type is set now, on the caller's thread, and build() returns this same object. Changes
     * the caller makes to it before the queue builds the body therefore appear in the report.
     */
    public void reportTask(final AdReportBuilder builder) {
        if (isNull(builder)) {
            return;
        }

        builder.setType(StringCodec.decode(new byte[]{ }, 172));
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 252), true);
    }

    /**
     * granted is written as 1 or 0. For a non-empty array, each non-empty name is followed by a
     * decoded suffix and the joined text is added; null or empty entries are skipped.
     */
    public void reportPermissions(final boolean granted, final String[] permissions) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringCodec.decode(new byte[]{ }, 76), granted ? 1 : 0);
                    if (permissions != null && permissions.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String permission : permissions) {
                            if (!TextUtils.isEmpty(permission)) {
                                builder.append(permission).append(StringDecoder.decode(new byte[]{ }, 65));
                            }
                        }
                        json.put(StringDecoder.decode(new byte[]{ }, 254), builder.toString());
                    }
                } catch (Throwable e) {
                }

                return AdReportBuilder.create()
                        .setType(StringCodec.decode(new byte[]{ }, 83))
                        .setTimestamp(System.currentTimeMillis() / 1000).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{ }, 97), true);
    }

    /**
     * The deep link and action keys are added only when SdkContext allows the target. An
     * actionType equal to one decoded value adds 0 under one key, another adds 1 under a different
     * key, and anything else adds neither. flag adds a marker of 1 and is also passed as the
     * submit flag.
     */
    public void reportSplashAction(final String target, final String deeplinkTarget, final String actionType, final boolean flag) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                AdReportBuilder builder = AdReportBuilder.create()
                        .setType(StringDecoder.decode(new byte[]{ }, 176));
                boolean allowed = SdkContext.getInstance().isAllowed(target);
                JSONObject jsonData = new JSONObject();
                if (allowed) {
                    if (!TextUtils.isEmpty(deeplinkTarget)) {
                        jsonData.put(StringDecoder.decode(new byte[]{ }, 145), deeplinkTarget);
                    }
                    if (TextUtils.equals(actionType, StringDecoder.decode(new byte[]{ }, 92))) {
                        jsonData.put(StringDecoder.decode(new byte[]{ }, 2), 0);
                    } else if (TextUtils.equals(actionType, StringCodec.decode(new byte[]{ }, 223))) {
                        jsonData.put(StringCodec.decode(new byte[]{ }, 189), 1);
                    }
                }
                if (flag) {
                    jsonData.put(StringCodec.decode(new byte[]{ }, 78), 1);
                }
                builder.setMessage(jsonData.toString());

                return builder;
            }
        }, StringCodec.decode(new byte[]{ }, 223), flag);
    }

    /**
     * Static. Reads the plug-in's enabled flag, code and name into one object. From the value set
     * it takes the label, the props, the info and a start record; the start record yields a
     * duration. Everything then goes to reportAdDetail, with a reference read from extra.
     */
    public static void reportPluginInfo(SparseArray<Object> objects, JSONObject extra) {
        // 解析插件参数
        PluginArgs args = new PluginArgs(objects);
        PluginValueSet value = args.getValueSet();
        boolean state = args.isEnabledFlag();
        int code = args.getCode();
        String result = args.getName();
        // 基本信息
        JSONObject basicJson = new JSONObject();
        try {
            basicJson.put(StringDecoder.decode(new byte[]{ }, 232), state);
            basicJson.put(StringDecoder.decode(new byte[]{ }, 125), code);
            basicJson.put(StringDecoder.decode(new byte[]{ }, 4), result);
        } catch (JSONException e) {
            // A failed put is logged, and the partly filled object is still sent.
            LogUtils2.logError(e);
        }
        // 标签 & 耗时 & 详情
        long duration = -1;
        String label = null;
        JSONObject props = null;
        JSONObject info = null;
        if (value != null) {
            JSONObject startInfoJson = value.objectValue(10, JSONObject.class);
            label = value.stringValue(5);
            if (startInfoJson != null) {
                final long start = startInfoJson.optLong(StringCodec.decode(new byte[]{ }, 244), 0);
                // The duration is the current time minus the recorded start, in milliseconds.
                duration = System.currentTimeMillis() - start;
            }
            props = value.objectValue(3, JSONObject.class);
            info = value.objectValue(4, JSONObject.class);
        }
        // Without extra, the reference is empty. With extra but no such key, optString also yields
        // an empty string.
        String reference = extra != null ? extra.optString(StringDecoder.decode(new byte[]{ }, 69)) : "";
        // 触发上报
        getInstance().reportAdDetail(label, reference,
                state, duration, props, info, basicJson);
    }
}
