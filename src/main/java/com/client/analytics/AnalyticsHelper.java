/*
 * Static helper that sets up Umeng analytics and crash reporting and sends analytics events built
 * from device and timing fields. initSdk runs its setup once, reading the app key and channel from
 * manifest metadata and recording startTime, which every later event uses to compute elapsed time.
 * trackEvent, trackTimedEvent and trackEventWithExtras all build a map through buildEventParams
 * and pass it to sendEvent. sendEvent rebuilds that map with toUmengParams before handing it to
 * MobclickAgent. reportPageView goes to the ad tracker instead of Umeng. The state in startTime,
 * currentPage and initialized is static and shared by all callers.
 */
package com.client.analytics;

import app.crash.umeng.UmengCrashClient;
import ads.sdk.bridge.AdManager;
import ads.sdk.bridge.EventTracker;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.assets.Logger2;
import app.assets.AndroidUtils;
import app.util3.AppUtils;
import app.text.codec.strings.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cytezo.DeviceInfo;
import com.text.codec.util.TextDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AnalyticsHelper {
    public static final String logTag = StringDecoder.decode(new byte[]{}, 153);
    /**
     * Set by initSdk; buildEventParams measures elapsed milliseconds from this value.
     */
    private static long startTime = 0;
    private static String currentPage = "";
    private static boolean initialized = false;

    public static void trackTimedEvent(String event, int duration) {
        sendEvent(event, buildEventParams(event,duration));
    }

    public static void initSdk(Context context) {
        // The flag is set before any setup runs, so later calls return at once even if a step
        // below throws.
        if (initialized) return;
        initialized = true;
        startTime = System.currentTimeMillis();

        UMGameAgent.init(context);

        String appKey   = AndroidUtils.getMetaDataValue(context, TextDecoder.decode(new byte[]{}, 63));
        String channel  = AndroidUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 4));
        String deviceId = DeviceInfo.getDeviceId();

        // IMEI collection is turned off before UMConfigure.init so the SDK starts with that
        // setting already applied.
        UMConfigure.enableImeiCollection(false);
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 45) + deviceId);
        UMConfigure.init(context, appKey, deviceId, 1, channel);

        // SDK logging is turned on only when the stored int is exactly 1; any other value leaves
        // it off.
        boolean isDebug = DeviceInfo.getStoredInt() == 1;
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 222) + isDebug);
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.setProcessEvent(true);
        // In manual page mode, pages are counted only when the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        initCrashReporting();
    }

    /**
     * Starts with the version name and install id, and adds IMEI and ad id only when they are
     * non-empty. Extras are put last, so an extra with the same key replaces the base value.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> extraParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TextDecoder.decode(new byte[]{}, 119), DeviceInfo.getAppVersionName2());
        if (!TextUtils.isEmpty(DeviceInfo.getStoredImei())) {
            params.put(TextDecoder.decode(new byte[]{}, 16), DeviceInfo.getStoredImei());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredAdId())) {
            params.put(StringDecoder.decode(new byte[]{}, 118), DeviceInfo.getStoredAdId());
        }
        params.put(TextDecoder.decode(new byte[]{}, 227), DeviceInfo.getInstallId());
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                params.put(key, extraParams.get(key));
            }
        }
        return params;
    }

    /**
     * Builds the same kind of base map as buildBaseParams, but each field is under its own decoded
     * key. It is applied to every map sendEvent forwards, so extras passed in are kept and
     * override matching base keys.
     */
    public static HashMap<String, Object> toUmengParams(Map<String, Object> extraParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TextDecoder.decode(new byte[]{}, 170), DeviceInfo.getAppVersionName2());
        if (!TextUtils.isEmpty(DeviceInfo.getStoredImei())) {
            params.put(TextDecoder.decode(new byte[]{}, 126), DeviceInfo.getStoredImei());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredAdId())) {
            params.put(TextDecoder.decode(new byte[]{}, 254), DeviceInfo.getStoredAdId());
        }
        params.put(StringDecoder.decode(new byte[]{}, 88), DeviceInfo.getInstallId());
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                params.put(key, extraParams.get(key));
            }
        }
        return params;
    }

    private static HashMap<String, Object> buildEventParams(String eventName, int duration) {
        HashMap<String, Object> params = buildBaseParams(null);
        // Elapsed time is taken from startTime as set by initSdk. A negative result, for example
        // after the clock is set back, is clamped to 0.
        int elapsed_ms = (int) (System.currentTimeMillis() - startTime);
        if (elapsed_ms < 0) elapsed_ms = 0;
        params.put(TextDecoder.decode(new byte[]{}, 13), elapsed_ms);
        // A duration of 0 means "derive it": the time since EventTracker's start is cast to int
        // and then divided by 1000, so 125000 ms gives 125 seconds.
        if (duration == 0) {
            duration = (int) (System.currentTimeMillis() - EventTracker.getStartTime()) / 1000;
        }
        // Durations above 40 are capped at 40
        if (duration > 40) {
            // The capped branch stores 40 as an int and as "40", plus one extra decoded field, so
            // 125 seconds is reported as 40.
            params.put(TextDecoder.decode(new byte[]{}, 42), 40);
            params.put(StringDecoder.decode(new byte[]{}, 17), "40");
            params.put(TextDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 140));
        } else {
            // Durations of 40 or less are stored twice, as an int and as a string, so 12 becomes
            // 12 and "12".
            params.put(StringDecoder.decode(new byte[]{}, 62), duration);
            params.put(TextDecoder.decode(new byte[]{}, 179), duration + "");
        }
        return params;
    }

    public static void reportPageView(String pageName) {
        Log.d(TextDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 36) + pageName);
        // If no ad tracker is set, the page view is only written to the debug log.
        if (AdGlobalConfig.adTracker != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextDecoder.decode(new byte[]{}, 85), pageName);
            params.put(TextDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 4));
            AdGlobalConfig.adTracker.trackEvent(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 114), params);
        }
    }

    public static void trackEvent(String event) {
        // When the event matches one decoded name, the current Wi-Fi SSID is stored in currentPage
        // before the event is sent.
        if (StringDecoder.decode(new byte[]{}, 209).equals(event)) {
            currentPage = DeviceInfo.getWifiSsid();
        }
        sendEvent(event, buildEventParams(event,0));
    }

    // Keeps only the characters that match the decoded pattern; returns the input unchanged on failure
    public static String sanitize(String input) {
        String regex = "";
        try {
            // Each character is tested alone as a one-character string, so the pattern has to
            // match single characters.
            Pattern pattern = Pattern.compile(TextDecoder.decode(new byte[]{-21, -118, -91, -46, -101, -120, -64, 91, 86, 3, 110, -85, -50, -40, -108, 95, -12, 49, -71}, 70));
            StringBuilder sb = new StringBuilder();
            for (char c : input.toCharArray()) {
                if (pattern.matcher(String.valueOf(c)).matches()) {
                    sb.append(c);
                }
            }
            regex = sb.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.d(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 35) + throwable);
            // A null input throws inside the try and ends here, so null is returned unchanged.
            regex = input;
        }
        return regex;
    }

    public static void sendEvent(String event, Map<String, Object> params) {
        String tag = TextDecoder.decode(new byte[]{}, 97);
        StringBuilder builder = new StringBuilder();
        AppUtils.appendDecodedString(new byte[]{}, 5, builder, event);
        Log.i(tag, builder.append(TextDecoder.decode(new byte[]{}, 131)).append(params).toString());
        Context context = AdManager.getInstance().getContext();
        // With no context the event is only logged. A null params map is sent as a plain event
        // with no attributes.
        if (context != null) {
            if (params != null) {
                MobclickAgent.onEventObject(context, event, toUmengParams(params));
            } else {
                MobclickAgent.onEvent(context, event);
            }
        }
    }

    public static void trackEventWithExtras(String event, Map<String, Object> extraParams) {
        HashMap<String, Object> params = buildEventParams(event,0);
        if (extraParams != null) {
            // Extras are merged after the timing fields, so an extra with the same key replaces
            // them.
            params.putAll(extraParams);
        }
        sendEvent(event, params);
    }

    // Registers the crash client through reflection
    private static void initCrashReporting() {
        // The class and method names are decoded at run time, and the static method is called with
        // a null receiver. Any failure is logged and swallowed, so initSdk still returns normally.
        try {
            UmengCrashClient crashClient = new UmengCrashClient();
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, 120));
            Method registerMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, 91), ICrashClient.class);
            registerMethod.invoke(null, crashClient);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 124));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 18), TextDecoder.decode(new byte[]{}, 71) + throwable);
        }
    }

}
