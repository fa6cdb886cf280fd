/*
 * Builds a JSON object describing the device and app, mixing values kept in SettingsStore with
 * freshly read ones, and keeps a list of URL schemes split by a cached flag. A 60-second window
 * opened by markStart() decides cache use. While isTimedOut() is false, buildDeviceInfo and
 * getTrackingIds reuse stored values. Afterwards they read their sources again and write them back
 * through one SettingsStore.Editor commit. putSyncedData either attaches the stored scheme array
 * and schedules a background refresh guarded by the shared reportRunning flag, or computes the
 * scheme lists inline through putSchemeLists.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.codec.strings.runtime.decode.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device2.DeviceBuildInfo;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceReporter;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.meta.MetaDataReader;
import com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext;
import com.bytedance.sdk.openadsdk.core.pitaya.AnimationConfig;
import com.bytedance.sdk.openadsdk.token.SecTokenManager;
import com.strings.text.codec.TextDecoder;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Filled lazily by getCachedIdentity and volatile so other threads see the stored value; an
     * empty or null value counts as unset, so the store is asked again on the next call.
     */
    private static volatile String cachedIdentity;
    /**
     * Latched: once isTimedOut sets it true, nothing in this class sets it back.
     */
    private static boolean timedOut;
    /**
     * -1 means markStart has not run yet, and isTimedOut then answers false, so cached values stay
     * in use indefinitely.
     */
    private static long startTime = -1L;
    /**
     * Shared between putSyncedData and the refresh task it schedules: set true before scheduling,
     * cleared by the task when it finishes, and while true no second refresh is queued.
     */
    private static AtomicBoolean reportRunning = new AtomicBoolean(false);

    /**
     * Returns the held value if non-empty, otherwise reads SettingsStore.getDataSource(null) and
     * keeps whatever it returns, even null or empty, which makes the next call read the store
     * again.
     */
    public static String getCachedIdentity() {
        if (!TextUtils.isEmpty(cachedIdentity)) {
            return cachedIdentity;
        }
        return cachedIdentity = SettingsStore.getInstance().getDataSource(null);
    }

    /**
     * Exposed so the anonymous refresh task in putSyncedData can clear the flag after it runs.
     */
    public static AtomicBoolean getReportRunning() {
        return reportRunning;
    }

    // Turns true once more than 60 seconds have passed since markStart(), and then stays true.
    public static boolean isTimedOut() {
        // After the latch is set no clock read is needed.
        if (timedOut) {
            return true;
        }
        if (startTime == -1L) {
            return false;
        }
        // Example: markStart at elapsed 10,000 ms; at 70,000 elapsed is 60,000, not above the
        // limit, so false; at 70,001 it is 60,001, so true and latched.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        boolean z = elapsed > 60000;
        timedOut = z;
        return z;
    }

    public static void putSchemes(JSONObject deviceInfo) throws JSONException {
        putSchemeLists(deviceInfo);
    }

    /**
     * Only the first call records a start, so repeated calls cannot extend the window;
     * elapsedRealtime is used because it is monotonic and ignores wall-clock changes.
     */
    public static void markStart() {
        if (startTime > -1L) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Thin entry point; mode passes straight through to buildDeviceInfo.
     */
    public static JSONObject getDeviceInfo(Context context, int mode) {
        return buildDeviceInfo(context, mode);
    }

    public static JSONObject buildDeviceInfo(Context context, int mode) {
        JSONObject deviceInfo = new JSONObject();
        try {
            DeviceInfoContext deviceInfoContext = new DeviceInfoContext();
            // Before the timeout, stored values are reused; otherwise fresh values are read and stored via the editor.
            boolean useCache = !isTimedOut();
            SettingsStore.Editor editor = new SettingsStore.Editor();
            String cachedAdType;
            // Cached fields share one rule: a stored null means never stored, so the source is
            // read; a stored empty string records an earlier null and is put as null, which makes
            // JSONObject drop the key; fresh nulls are saved as "" so the next call is a cache
            // hit.
            if (useCache && (cachedAdType = SettingsStore.getInstance().getAdType(null)) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 84), TextUtils.isEmpty(cachedAdType) ? null : cachedAdType);
            } else {
                String adType = AppInfo.getAdType(deviceInfoContext);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 31), adType);
                editor.withAdType(adType == null ? "" : adType);
            }
            String cachedEncryptedKey;
            if (useCache && (cachedEncryptedKey = SettingsStore.getInstance().getEncryptedKey()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 199), TextUtils.isEmpty(cachedEncryptedKey) ? null : cachedEncryptedKey);
            } else {
                String encryptedKey = AppInfo.getEncryptedKey();
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 55), encryptedKey);
                editor.withEncryptedKey(encryptedKey == null ? "" : encryptedKey);
            }
            // The identity value is taken through its own lazy holder regardless of the timeout
            // window.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 35), getCachedIdentity());
            String cachedTtsKey;
            if (useCache && (cachedTtsKey = SettingsStore.getInstance().getTtsKey()) != null) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 30), TextUtils.isEmpty(cachedTtsKey) ? null : cachedTtsKey);
            } else {
                String ttsKey = AppInfo.getTtsKey(deviceInfoContext);
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 210), ttsKey);
                editor.withTtsKey(ttsKey == null ? "" : ttsKey);
            }
            if (SettingsStore.getInstance().isSuccessCode(mode)) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 205), AppInfo.getLimitedInfo());
            } else {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 49), AppInfo.getFullInfo(deviceInfoContext));
            }
            String cachedVideoCodec;
            if (useCache && (cachedVideoCodec = SettingsStore.getInstance().getVideoCodec()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 225), TextUtils.isEmpty(cachedVideoCodec) ? null : cachedVideoCodec);
            } else {
                String videoCodec = AppInfo.getVideoCodec(deviceInfoContext);
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 171), videoCodec);
                editor.withVideoCodec(videoCodec == null ? "" : videoCodec);
            }
            // Wall-clock time minus uptime gives the moment of boot on the wall clock; e.g. now
            // 5,000,000 ms and uptime 1,200,000 ms yields "3800000".
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 5), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 100), "" + SystemClock.elapsedRealtime());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 83), RomInfo.getRomFingerprint());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 247), RomInfo.getRomVersion());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 135), AppInfo.getModelInfo());
            // Both this call and getDeviceId below receive useCache, so they follow the same
            // 60-second window as the fields here.
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 100), DeviceInfoHelper.getScreenType(context, useCache));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 244), 1);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 16), Build.VERSION.SDK_INT);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 202), "" + Build.VERSION.RELEASE);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 137), Build.MANUFACTURER);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 152), AppInfo.getRegionInfo());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 166), Locale.getDefault().getLanguage());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 232), DeviceInfoHelper.getNetworkType());
            String cachedAppName;
            if (useCache && (cachedAppName = SettingsStore.getInstance().getAppName()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 152), TextUtils.isEmpty(cachedAppName) ? null : cachedAppName);
            } else {
                String appName = AppInfo.getAppName(deviceInfoContext);
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 148), appName);
                editor.withAppName(appName == null ? "" : appName);
            }
            // The array is read at indexes 0 and 1, so getScreenSize must return at least two
            // entries or the outer catch ends the build.
            int[] screenSize = ScreenUtils2.getScreenSize(context);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 208), screenSize[0]);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 77), screenSize[1]);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 6), DeviceIdHelper.getDeviceId(useCache));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 253), DeviceBuildInfo.info);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 101), DeviceInfoHelper.getLanguage());
            float brightness = DeviceInfoHelper.getBrightness();
            // Brightness is rounded up to one decimal: 0.43 becomes 4.3 after scaling, ceil gives
            // 5, divided by 10 gives 0.5.
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 176), Math.ceil(brightness * 10.0f) / 10.0d);
            // An interactive screen is reported as 0 and a non-interactive one as 1.
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 75), DeviceInfoHelper.isScreenInteractive() ? 0 : 1);
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 62), AdUtils.getRetryCount());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 169), AdUtils.getSplashLimit());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 101), AdUtils.getMaxCount());
            // The cast to int drops any fractional part of the battery level.
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 227), (int) DeviceInfoHelper.BatteryState.refreshBatteryLevel(context));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 68), DeviceInfoHelper.BatteryState.refreshBatteryStatus(context));
            String sdkKey = AdUtils.getSdkKey();
            // The key string is parsed as a long and multiplied by 1024, e.g. "3" becomes "3072";
            // a null or non-numeric value throws NumberFormatException, caught by the outer
            // handler, so every later key is left out.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 171), String.valueOf(Long.parseLong(sdkKey) * 1024));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 248), String.valueOf(AdUtils.getCachedLong()));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 231), String.valueOf(AdUtils.getInterval()));
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 36), String.valueOf(AdUtils.getCachedTimeout()));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 219), AdUtils.getRequestType());
            if (!SettingsStore.getInstance().isSuccessCode(mode)) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 29), DeviceInfoHelper.getAccessibilityEnabled());
            }
            String cachedUserAgent;
            if (useCache && (cachedUserAgent = SettingsStore.getInstance().getUserAgent()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 190), TextUtils.isEmpty(cachedUserAgent) ? null : cachedUserAgent);
            } else {
                String userAgent = AppInfo.getUserAgent();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 202), userAgent);
                editor.withUserAgent(userAgent == null ? "" : userAgent);
            }
            String cachedSdkFlavor;
            if (useCache && (cachedSdkFlavor = SettingsStore.getInstance().getSdkFlavor()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 147), TextUtils.isEmpty(cachedSdkFlavor) ? null : cachedSdkFlavor);
            } else {
                String sdkFlavor = AppInfo.getSdkFlavor();
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 172), sdkFlavor);
                editor.withSdkFlavor(sdkFlavor == null ? "" : sdkFlavor);
            }
            String cachedBannerId;
            if (useCache && (cachedBannerId = SettingsStore.getInstance().getBannerId()) != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 182), TextUtils.isEmpty(cachedBannerId) ? null : cachedBannerId);
            } else {
                String bannerId = AppInfo.getBannerId();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 224), bannerId);
                editor.withBannerId(bannerId == null ? "" : bannerId);
            }
            String cachedDeviceToken;
            if (useCache && (cachedDeviceToken = SettingsStore.getInstance().getDeviceToken()) != null) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 36), TextUtils.isEmpty(cachedDeviceToken) ? null : cachedDeviceToken);
            } else {
                String deviceToken = AppInfo.getDeviceToken();
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 18), deviceToken);
                editor.withDeviceToken(deviceToken == null ? "" : deviceToken);
            }
            String cachedChannelId;
            if (useCache && (cachedChannelId = SettingsStore.getInstance().getChannelId()) != null) {
                // Unlike the other cached fields, the stored channel id is put as is, so a stored
                // empty string appears as "" instead of being dropped.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 68), cachedChannelId);
            } else {
                String channelId = MetaDataReader.getMetaData(context);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 10), channelId);
                editor.withChannelId(channelId == null ? "" : channelId);
            }
            // Committed once after all cached fields so their fresh values are saved together;
            // nothing read after this point is written back.
            editor.commit();
            String lastReport = EventLogHelper.getLastReport();
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 209), lastReport);
            String cachedApiHost;
            // The stored API host is used only when non-empty, and a freshly read host is not
            // saved through the editor.
            if (useCache && !TextUtils.isEmpty(cachedApiHost = SettingsStore.getInstance().getApiHost())) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 173), cachedApiHost);
            } else {
                String clientApiHost = ClientInfoProvider.getInstance().getApiHost();
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 95), clientApiHost);
            }
            String token = SecTokenManager.getToken();
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 128), token);
            long cachedLong = DeviceInfoHelper.getCachedLongValue();
            // -1 is the value that leaves this key out.
            if (cachedLong != -1) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 240), cachedLong);
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 166), DeviceInfoHelper.getVolume());
            String deviceInfoString = DeviceReporter.getDeviceInfoString();
            if (deviceInfoString != null) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 152), deviceInfoString);
            }
            // A configuration string is parsed as a double; if it is not numeric the catch puts -1
            // instead of failing the whole build.
            try {
                double parseDouble = Double.parseDouble(AnimationConfig.getInstance().getString(StringDecoder.decode(new byte[]{100, 66, 70, 108, 65, 87, 111, 120, 99, 98, 118, 118, 53, 103, 61, 61, 10}, 182), TextDecoder.decode(new byte[]{-8, -127, -9, -97, -11, -82, -46, 26, 82, 97, 37, -35, -7, -58, -63}, 117)));
                deviceInfo.put(TextDecoder.decode(new byte[]{-94, -57, -77, -41, -68, -25, -86, 114, 49, 50, 114, -114}, 27), parseDouble);
            } catch (NumberFormatException e) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 152), -1);
            }
            // Runs last so its additions come after all the keys above.
            DeviceInfoHelper.putDeviceExtras(deviceInfo);
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
        return deviceInfo;
    }

    /**
     * When ConfigManager.shouldTrigger(mode) is false the scheme lists are computed straight into
     * deviceInfo. Otherwise a stored array, if present, is attached when non-empty and a
     * background putSchemes(null) refreshes it for later calls. With no stored array the lists are
     * computed inline.
     */
    public static void putSyncedData(JSONObject deviceInfo, int mode) throws JSONException {
        if (!ConfigManager.getInstance().shouldTrigger(mode)) {
            putSchemeLists(deviceInfo);
            return;
        }
        JSONArray slotArray = SettingsStore.getInstance().getAdSlotArray();
        if (slotArray != null) {
            if (slotArray.length() > 0) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 24), slotArray);
            }
            // While an earlier refresh is still pending, the current call returns without queueing
            // another.
            if (reportRunning.get()) {
                return;
            }
            reportRunning.set(true);
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 192)) {
                @Override
                public void run() {
                    // Exceptions are swallowed so the flag below is cleared even when the refresh
                    // fails, which keeps later refreshes possible.
                    try {
                        putSchemes(null);
                    } catch (Exception ignored) {
                    }
                    getReportRunning().set(false);
                }
            });
            return;
        }
        putSchemeLists(deviceInfo);
    }

    /**
     * Any exception yields two empty strings, so callers always get an array of length two on
     * failure.
     */
    public static String[] getTrackingIds(int mode) {
        try {
            return DeviceInfoHelper.loadIpAddresses(!isTimedOut());
        } catch (Exception e) {
            return new String[]{"", ""};
        }
    }

    public static String resolveKey(String address, int mode) {
        return DeviceInfoHelper.getCachedAddress(address);
    }

    // Splits the known schemes by their cached flag; with a null target the result is only stored.
    private static void putSchemeLists(JSONObject deviceInfo) throws JSONException {
        // With a null or empty scheme URL set nothing is put or stored, leaving any earlier stored
        // array in place.
        Set<String> allowedUrls = SdkContext.getInstance().getSchemeUrls();
        if (allowedUrls != null && allowedUrls.size() > 0) {
            Map<String, Boolean> flags = BooleanCache.getFlags(259200000L);
            JSONArray docArray = new JSONArray();
            JSONArray adArray = new JSONArray();
            for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
                String key = entry.getKey();
                if (allowedUrls.contains(key)) {
                    String scheme = Uri.parse(key).getScheme();
                    if (entry.getValue().booleanValue()) {
                        docArray.put(scheme);
                    } else {
                        adArray.put(scheme);
                    }
                }
            }
            if (deviceInfo != null && docArray.length() > 0) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, 242), docArray);
            }
            if (deviceInfo != null && adArray.length() > 0) {
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 18), adArray);
            }
            // With a null target the call already runs on the refresh thread, so the true-flag
            // array is stored directly; with a target the store is moved to the thread pool so the
            // caller returns without waiting, and only the true-flag array is ever stored.
            if (deviceInfo == null) {
                SettingsStore.getInstance().setAdSlotArray(docArray);
                return;
            }
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 172)) {
                @Override
                public void run() {
                    SettingsStore.getInstance().setAdSlotArray(docArray);
                }
            });
        }
    }
}
