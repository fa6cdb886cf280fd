/*
 * Builds and encodes upload batches of cached log events for the ad SDK. buildPayload reads
 * session time and count from the first event through updateFromAd, tags events of one category
 * with an extra payload, then calls buildDeviceInfo to gather device, network, screen and SDK
 * attributes and packs them with the events and a timestamp. encode and encodeSingle gzip the JSON
 * through gzipJson and then encrypt it by level. The single shared instance keeps sessionCount,
 * sessionTime and a cached networkType between batches, and also supplies upload URLs, timeout,
 * retry and config values.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import app.codec.text.decode.primary.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.ResponseDetails;
import com.bytedance.sdk.component.eventlog.api.config.LogConfig;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.panglearmor.ArmorEncryptor;
import com.bytedance.sdk.component.utils.JsonWrapper;
import com.bytedance.sdk.component.utils.ListUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdWarmup;
import com.bytedance.sdk.openadsdk.core.SdkGlobal;
import com.bytedance.sdk.openadsdk.core.SdkInfo;
import com.bytedance.sdk.openadsdk.core.SdkState;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.core.settings.SettingsManager;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.tools.EnvInfo;
import com.bytedance.sdk.openadsdk.core.tools.RomUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.crash.ReportUtils;
import com.text.codec.util.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the ResponseDetails hooks for URLs, payload building and encoding. Its state lives in
 * one instance, so values parsed from an earlier batch carry into later ones.
 */
public class DeviceInfoProvider extends ResponseDetails {

    /**
     * The constructor is private, so this is the only instance, and its fields are shared by every
     * payload it builds.
     */
    public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
    /**
     * Holds the last nonzero count parsed by updateFromAd and stays 0 until some event supplies
     * one.
     */
    private int sessionCount;
    /**
     * Holds the last nonzero time parsed by updateFromAd, with the same keep-if-zero rule as
     * sessionCount.
     */
    private long sessionTime;
    /**
     * Filled on the first buildDeviceInfo call and reused while it is non-empty, so a later change
     * of network is not re-read.
     */
    private String networkType;

    private DeviceInfoProvider() {
    }

    /**
     * Custom and vendor ROMs each get a fixed decoded prefix. Otherwise a known ROM name adds a
     * prefix, and any non-empty name is appended with a decoded separator. The build's incremental
     * version ends the string. If any call throws, the text appended so far is returned.
     */
    public static String getRomInfo() {
        StringBuilder romInfo = new StringBuilder();
        try {
            if (RomUtils.isCustomRom()) {
                romInfo.append(StringDecoder.decode(new byte[]{}, 194));
            } else if (RomUtils.isVendorRom()) {
                romInfo.append(TextDecoder.decode(new byte[]{}, 0));
            } else {
                String romName = RomUtils.getRomName();
                if (RomUtils.isKnownRom(romName)) {
                    romInfo.append(StringDecoder.decode(new byte[]{}, 174));
                }

                if (!TextUtils.isEmpty(romName)) {
                    romInfo.append(romName).append(StringDecoder.decode(new byte[]{}, 5));
                }
            }

            romInfo.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable tr) {
            // DO NOTHING
        }

        return romInfo.toString();
    }

    /**
     * Integer division truncates toward zero. UTC+5:30 (19,800,000 ms) gives 5 and UTC-3:30 gives
     * -3. The result is clamped to [-12, 12], so UTC+14 reports 12. Raw offset leaves out daylight
     * saving.
     */
    public static int getTimezoneOffset() {
        int tzInHours = TimeZone.getDefault().getRawOffset() / 3600000;
        // clamp
        if (tzInHours < -12) tzInHours = -12;
        if (tzInHours > 12) tzInHours = 12;
        return tzInHours;
    }

    @Override
    public int getEncodeType() {
        // The returned type is the level handed to encode and encodeSingle, where 4 passes their
        // level > 3 test and takes the encryption path.
        return SdkGlobal.getInstance().isEnabled() ? 4 : 3;
    }

    public LogConfig getConfig() {
        // Wraps the current settings in a new snapshot on each call, so callers see settings as of
        // that moment.
        return new ConfigSnapshot(SettingsManager.getInstance().getConfig().getSettings());
    }

    public boolean isSdkEnabled() {
        return SdkState.isEnabled();
    }

    public long getTimeoutMs() {
        // A negative value or Integer.MAX_VALUE counts as unset and falls back to 5000 ms. Zero
        // passes through unchanged.
        long timeoutMs = SdkGlobal.getInstance().getTimeoutMs();
        if (timeoutMs < 0 || timeoutMs == Integer.MAX_VALUE) timeoutMs = 5000L;
        return timeoutMs;
    }

    public int getMaxRetry() {
        // Uses the same unset rule as the timeout, falling back to 10 retries.
        int retryCount = SdkGlobal.getInstance().getMaxRetry();
        if (retryCount < 0 || retryCount == Integer.MAX_VALUE) retryCount = 10;
        return retryCount;
    }

    /**
     * Returns bytes only when gzip succeeded, the encryptor reports support and level is above 3.
     * In every other case it returns null. A null from encryption also reports cache event code 3
     * with time -1.
     */
    @Override
    public byte[] encodeSingle(JSONObject json, int level) {
        byte[] result = null;
        byte[] encrypted;
        byte[] gzip = gzipJson(json);
        if (gzip != null && ArmorEncryptor.isSupported() && level > 3) {
            encrypted = ArmorEncryptor.getInstance().encrypt(gzip);
            if (encrypted == null) {
                EventReporter.getInstance().reportCacheEvent(3, -1L, StringDecoder.decode(new byte[]{}, 73));
            }
            if (encrypted != null) result = encrypted;
        }
        return result;
    }

    @Override
    public String getSyncUrl() {
        // The sync endpoint is a decoded path passed to AdUtils.buildUrl.
        return AdUtils.buildUrl(StringDecoder.decode(new byte[]{}, 8));
    }

    @Override
    public JSONObject getDetailInfo() {
        JSONObject extras = new JSONObject();
        try {
            extras.put(StringDecoder.decode(new byte[]{}, 98), SdkInfo.getSdkType());
        } catch (Exception e) {
            extras = null;
        }
        return extras;
    }

    public String getNetworkType(Context context) {
        // Starts from a decoded default, which stays when neither check passes or a check throws.
        // Wi-Fi is tested before general availability, so a connected Wi-Fi device gets the Wi-Fi
        // value.
        String lv = TextDecoder.decode(new byte[]{}, 186);
        try {
            if (NetworkUtils.isWifi(context)) {
                lv = TextDecoder.decode(new byte[]{}, 100);
            } else if (NetworkUtils.isNetworkAvailable(context)) {
                lv = TextDecoder.decode(new byte[]{}, 90);
            }
        } catch (Throwable tr) {
            // DO NOTHING
        }
        return lv;
    }

    public String getTimeUrl() {
        return AdUtils.buildTimeUrl();
    }

    /**
     * A null input gives null. A failed write still returns whatever was compressed so far. The
     * stream must be closed before toByteArray, because closing writes the gzip trailer. The
     * 8192-byte buffer grows as needed.
     */
    private byte[] gzipJson(JSONObject json) {
        if (json == null) return null;

        ByteArrayOutputStream gzipStream = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(gzipStream);
            // On Android the default charset is UTF-8, so non-ASCII text in the JSON is encoded
            // that way.
            gzipOutputStream.write(json.toString().getBytes());
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    LogUtils2.logThrowable(e);
                }
            }
        }
        return gzipStream.toByteArray();
    }

    /**
     * hasSpecialVideoEvent adds version, region, time zone and advertising ID fields.
     * enableAaidCollect is recorded as 1 or 0. Any throwable stops filling, but the partial object
     * is still returned, so a failing getter drops only the fields after it.
     */
    @SuppressLint("HardwareIds")
    private JSONObject buildDeviceInfo(List<CacheEvent> eventList,
                                      boolean hasSpecialVideoEvent,
                                      boolean enableAaidCollect) {
        JSONObject deviceInfo = new JSONObject();
        Context context = SdkContext.getContext();
        try {
            if (hasSpecialVideoEvent) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 141), SdkState.sdkVersion);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 62), AppInfo.getAppVersion());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 245), AppInfo.getDeviceType());

                deviceInfo.put(StringDecoder.decode(new byte[]{}, 150), EnvInfo.getRegion());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 150), Locale.getDefault().getCountry());
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 254), Calendar.getInstance().getTimeZone().getID());
                // Stores the current offset in seconds with daylight saving included, e.g. UTC+8
                // gives 28800.
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 90), Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000);

                // Only the first stored string is used. A null or empty list leaves the key out.
                ArrayList<String> gaidList = ListUtils.getStringList(context, TextDecoder.decode(new byte[]{}, 251));
                if (gaidList != null && !gaidList.isEmpty()) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, 86), gaidList.get(0));
                }
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 80), EnvInfo.getAdvertisingId());
            }

            deviceInfo.put(TextDecoder.decode(new byte[]{}, 112), EnvInfo.getAnonymousId());

            ReportUtils.putNetworkInfo(context, deviceInfo);

            deviceInfo.put(StringDecoder.decode(new byte[]{}, 185), SdkInfo.getDeviceId());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 205), DeviceIdHelper.getDeviceId(false));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 144), SdkState.sdkVersion);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 30), TextDecoder.decode(new byte[]{}, 81));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 0), SdkState.isEnabled());
            // Both address lookups go into one nested object under a single key.
            JSONObject ipJson = new JSONObject();
            ipJson.put(TextDecoder.decode(new byte[]{}, 4), DeviceInfoHelper.getCachedAddress((String) null));
            ipJson.put(StringDecoder.decode(new byte[]{}, 155), DeviceInfoHelper.getIpv6Address());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 25), ipJson);

            deviceInfo.put(TextDecoder.decode(new byte[]{}, 253), SdkInfo.getApiVersion());

            deviceInfo.put(TextDecoder.decode(new byte[]{}, 246), enableAaidCollect ? 1 : 0);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 143), getTimezoneOffset());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 175), LogUtils.getSignal(context));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 38));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 33), Build.VERSION.RELEASE);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 119), Build.VERSION.SDK_INT);

            // Reuses the cached network type. The lookup runs only while it is null or empty.
            if (TextUtils.isEmpty(networkType)) {
                networkType = getNetworkType(context);
            }
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 77), networkType);

            deviceInfo.put(StringDecoder.decode(new byte[]{}, 230), SdkInfo.getStatus());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 208), Build.BRAND);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 171), Build.MANUFACTURER);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 36), Locale.getDefault().getLanguage());

            // Joins height, then a decoded separator, then width, in that order.
            String densityInfo = ScreenUtils2.getScreenHeight(context)
                    + StringDecoder.decode(new byte[]{}, 84)
                    + ScreenUtils2.getScreenWidth(context);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 21), densityInfo);

            // Stores the dpi both as a bucket name from getDensityBucket and, on the next line, as
            // a raw number.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 206), getDensityBucket(ScreenUtils2.getDensityDpi(context)));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 93), ScreenUtils2.getDensityDpi(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 110), SdkInfo.getSdkType());

            // A nonzero code extracted from the events is stored as a string. A zero code writes a
            // fixed decoded value under another key instead.
            int errorCode = EventLogHelper.extractSingleCode(eventList,
                    ComponentRegistry.getSession(StringDecoder.decode(new byte[]{}, 136)));
            if (errorCode != 0) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 185), String.valueOf(errorCode));
            } else {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 208));
            }

            deviceInfo.put(StringDecoder.decode(new byte[]{}, 140), getRomInfo());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 39), Build.CPU_ABI);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 77), SdkInfo.getHardwareName());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 66), sessionCount);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 174), sessionTime);

            deviceInfo.put(TextDecoder.decode(new byte[]{}, 115), DeviceInfoHelper.getLanguage());
            float deviceBrightness = DeviceInfoHelper.getBrightness();
            // Rounds brightness up to one decimal: 0.43 gives ceil(4.3) = 5, then 0.5.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 184), Math.ceil(deviceBrightness * 10) / 10d);
            // An interactive screen is written as 0 and any other state as 1.
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 224), DeviceInfoHelper.isScreenInteractive() ? 0 : 1);

            // App metadata needs a context, so it is skipped when SdkContext has none.
            if (context != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 82), AppInfo.getMetaData(context));
            }
            // The warmup count is written as a string, and only when positive.
            if (AdWarmup.getWarmupCount() > 0) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 99), String.valueOf(AdWarmup.getWarmupCount()));
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 65), SdkInfo.getPluginVersion());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 170), SdkInfo.getCalledNetwork());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 206));

        } catch (Throwable e) {
            LogUtils2.logWarn(TextDecoder.decode(new byte[]{}, 75), e.getMessage());
        }
        return deviceInfo;
    }

    @Override
    public String getSingleUrl() {
        return AdUtils.getLogUrl();
    }

    /**
     * Returns null for a null or empty list, and also when a JSONException is thrown while
     * assembling the report. buildDeviceInfo catches its own errors, so device info can be partial
     * without voiding the report. The force flag is passed on as enableAaidCollect.
     */
    @Override
    public JSONObject buildPayload(List<CacheEvent> entryList, boolean force) {
        if (entryList == null || entryList.isEmpty()) return null;

        JSONObject report = new JSONObject();
        try {
            // Session time and count come only from the first entry, before the loop reads the
            // rest.
            updateFromAd(entryList.get(0));
            boolean hasSpecialEvent = false;

            JSONArray events = new JSONArray();
            for (CacheEvent entry : entryList) {
                JSONObject json = entry.getJson();
                String category = json.optString(TextDecoder.decode(new byte[]{}, 76));
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 161), category)) {
                    // The flag only has to flip once. Any matching event turns on the extra device
                    // fields for the whole batch.
                    if (!hasSpecialEvent) {
                        hasSpecialEvent = true;
                    }
                    // putOpt leaves the event unchanged when the payload is null.
                    json.putOpt(StringDecoder.decode(new byte[]{}, 193), LogUtils.getPayload(SdkContext.getContext()));
                }
                events.put(json);
            }

            JSONObject deviceInfo = buildDeviceInfo(entryList, hasSpecialEvent, force);

            report.put(StringDecoder.decode(new byte[]{}, 44), deviceInfo);
            report.put(StringDecoder.decode(new byte[]{}, 240), events);
            report.put(TextDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 189));
            report.put(StringDecoder.decode(new byte[]{}, 173), System.currentTimeMillis());
        } catch (JSONException e) {
            report = null;
            LogUtils2.logInfo(TextDecoder.decode(new byte[]{}, 75), e.getMessage());
        }
        return report;
    }

    /**
     * Returns null when gzip gives null. Above level 3 it uses ArmorEncryptor without checking
     * support and reports cache event code 3 on a null result. Otherwise it passes the gzip bytes
     * to TTEncryptUtils.a.
     */
    @Override
    public byte[] encode(JSONObject json, int level) {
        byte[] gzipData = gzipJson(json);
        if (gzipData == null) return null;

        byte[] encrypted = null;
        if (level > 3) {
            encrypted = ArmorEncryptor.getInstance().encrypt(gzipData);
            if (encrypted == null) {
                EventReporter.getInstance().reportCacheEvent(3, -1L, TextDecoder.decode(new byte[]{}, 142));
            }
        } else {
            // Passes the whole gzip buffer along with its length.
            encrypted = TTEncryptUtils.a(gzipData, gzipData.length);
        }
        return encrypted;
    }

    /**
     * Retries are allowed only after the ad SDK manager reports it is initialized.
     */
    public boolean isRetryEnabled() {
        return AdSdkManager.getInstance().isInitialized();
    }

    @Override
    public JSONObject wrapPayload(JSONObject data) {
        // Delegates the wrapping of the outgoing data to JsonWrapper.
        return JsonWrapper.wrap(data);
    }

    /**
     * Reads a string from a nested object when one exists under a decoded key, otherwise from a
     * top-level field, with "" as the default. It then parses the time and type from that string
     * as a URL. A parsed zero keeps the old value: if the last batch set time 1500 and this string
     * lacks one, sessionTime stays 1500.
     */
    private void updateFromAd(CacheEvent entry) {
        if (entry == null) return;

        JSONObject json = entry.getJson();
        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, 119));
        String clientReport = data != null
                ? data.optString(TextDecoder.decode(new byte[]{}, 94), "")
                : json.optString(TextDecoder.decode(new byte[]{}, 126), "");

        long sessionTimeValue = AdUtils.getTimeFromUrl(clientReport);
        int sessionCountValue = AdUtils.getTypeFromUrl(clientReport);

        // keep the previous value when the parsed one is 0
        sessionTime = sessionTimeValue != 0 ? sessionTimeValue : sessionTime;
        sessionCount = sessionCountValue != 0 ? sessionCountValue : sessionCount;
    }

    /**
     * Only exact standard dpi values match, so 420 or 560 dpi falls to the default name.
     */
    public static String getDensityBucket(int dpi) {
        switch (dpi) {
            // 低密度
            case 120:
                return TextDecoder.decode(new byte[]{}, 116);
            // 中密度（默认）
            case 160:
                return TextDecoder.decode(new byte[]{}, 198);
            // 高密度
            case 240:
                return TextDecoder.decode(new byte[]{}, 78);
            // 特高密度
            case 320:
                return TextDecoder.decode(new byte[]{}, 13);
            // 超特高密度
            case 480:
                return TextDecoder.decode(new byte[]{}, 151);
            // 超超特高密度
            case 640:
                return StringDecoder.decode(new byte[]{}, 101);
            default:
                return TextDecoder.decode(new byte[]{}, 157);
        }
    }
}
