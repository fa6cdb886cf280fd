/*
 * Builds and sends live-room statistics for ads, and fires the tracking URLs of live ads.
 * reportLiveClick resolves a room id and a request id from the AdModel and its AdCredentials. It
 * maps the ad type through getEnterFromMerge and getEnterMethod, merges the result with the map
 * from getDeviceInfo via LiveMetrics.filterParam, and passes the JSON to
 * ClientInfoProvider.sendEvent inside a task given to ThreadPoolHelper. getDeviceInfo gathers app,
 * system, locale, screen and network values, using getDpiName, getRomInfo and
 * getTimeZoneOffsetHours for derived entries. sendTrackingUrls is gated by isLiveEnabled, and the
 * class keeps no state between calls.
 */
package com.bytedance.sdk.openadsdk.core.video.metrics;

import app.codec.runtime.strings.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.net.RequestCallback;
import com.bytedance.sdk.component.net.Response;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ContextQueryUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.settings.AdCredentials;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.env.EnvironmentInfo;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.net.ImageRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.alvotec.fallback.strings.FallbackStringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 直播Sdk数据统计暴露
 */
public class LiveMetricsHelper {

    /**
     * 根据聚合广告位类型, 获取EnterFromMerge 参数
     *
     * @param adUnionType 聚合广告位类型
     */
    public static EnterFromMerge getEnterFromMerge(int adUnionType) {
        // Only ad types 7, 8, 5 and 9 map to a merge value; every other value, including 0 or a
        // negative one, falls through to NO_VALUE.
        if (adUnionType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (adUnionType == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (adUnionType == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (adUnionType == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        }
        return EnterFromMerge.NO_VALUE;
    }

    /**
     * 根据当前广告的聚合广告类型, 获取 EnterMethod 参数
     */
    public static EnterMethod getEnterMethod(int adUnionType) {
        // Types 7, 8 and 9 share LIVE_CELL, while 5 alone gets LIVE_CARD; so type 8 gets
        // AD_UNION_INSERT from the method above but the same entry method as type 7.
        if (adUnionType == 7 || adUnionType == 8 || adUnionType == 9) {
            return EnterMethod.LIVE_CELL;
        } else if (adUnionType == 5) {
            return EnterMethod.LIVE_CARD;
        }
        return EnterMethod.NO_VALUE;
    }

    /**
     * 上报开播时长
     *
     * @param tag         打点事件名称
     * @param adModel     广告
     * @param liveTimeMls 直播间时长
     */
    public static void reportLiveClick(String tag, final AdModel adModel, final long liveTimeMls) {
        // This decoded value only names the submitted task; the tag parameter is what names the
        // event.
        final String ctTag = FallbackStringDecoder.decode(new byte[]{}, 159);
        // All work happens inside the runnable, so this method returns before anything is
        // reported, and errors never reach the caller.
        ThreadPoolHelper.execute(new NamedRunnable(ctTag) {
            @Override
            public void run() {
                try {
                    // A null adModel throws here and is absorbed by the catch below, so nothing is
                    // sent.
                    AdCredentials credentials = adModel.getCredentials();
                    String roomId = adModel.getRoomId();
                    // The ad's own room id wins; the credentials' room id is used only when the
                    // first is null or empty.
                    if (TextUtils.isEmpty(roomId) && credentials != null) {
                        roomId = credentials.getRoomId();
                    }
                    // With no room id from either source, the event is dropped silently.
                    if (TextUtils.isEmpty(roomId)) {
                        return;
                    }
                    String requestId = null;
                    if (credentials != null) {
                        requestId = credentials.getRequestId();
                    }
                    // Fall back to the ad's own request id
                    if (TextUtils.isEmpty(requestId)) {
                        requestId = adModel.getRequestId();
                    }
                    // Long.parseLong throws on a non-numeric room id such as "abc"; the catch
                    // absorbs that, so such an ad is never reported. Missing credentials give an
                    // empty anchor id rather than null, and the ad type is looked up once per
                    // mapping.
                    LiveMetricsBuilder builder = new LiveMetricsBuilder()
                            .roomId(Long.parseLong(roomId))
                            .anchorId(credentials != null ? credentials.getAnchorId() : "")
                            .requestId(requestId)
                            .enterFromMerge(getEnterFromMerge(AdUtils.getAdType(adModel)))
                            .enterMethod(getEnterMethod(AdUtils.getAdType(adModel)))
                            .actionType(ActionType.CLICK)
                            .duration(liveTimeMls);

                    // The device map from getDeviceInfo is combined with the built metrics first;
                    // the event-extra value is then added to the returned JSON under its own key.
                    JSONObject jsonObject = LiveMetrics.filterParam(builder.build(), getDeviceInfo(SdkContext.getContext()));
                    // JSONObject.put replaces any value already stored under this key, and a null
                    // value removes the key instead.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 171), adModel.getEventExtra());
                    ClientInfoProvider.sendEvent(tag, jsonObject);
                } catch (Throwable e) {
                    // Every failure, from parsing to sending, ends in this log call instead of
                    // escaping the runnable.
                    LogUtils2.e(FallbackStringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 61), e);
                }
            }
        });
    }

    /**
     * Builds a new HashMap on every call from static app info, Build constants, the default Locale
     * and TimeZone, and context-based screen, network and query results.
     */
    public static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 43), AppInfo.getAppId());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 193), String.valueOf(SdkVersion.version));
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 233));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 239), android.os.Build.VERSION.RELEASE);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 143), AppInfo.getAppName());
        // The resolution entry is the width, a decoded separator, then the height, all read from
        // ScreenUtils2.
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 151), ScreenUtils2.getScreenWidth(context) + StringDecoder.decode(new byte[]{}, 112) + ScreenUtils2.getScreenHeight(context));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 57), Locale.getDefault().getLanguage());
        // Holds whole hours clamped to the range -12 to 12, unlike the offset in seconds added
        // further down.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 9), String.valueOf(getTimeZoneOffsetHours()));
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 171), String.valueOf(LogUtils.getNetworkType(context)));
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 157), AppInfo.getAppVersion());
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 178), FallbackStringDecoder.decode(new byte[]{}, 135));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 99), EnvironmentInfo.getOperatorName());
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 156), EnvironmentInfo.getOperatorCode());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 126), AdUtils.getPackageName4());
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 182), Locale.getDefault().getCountry());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 138), Calendar.getInstance().getTimeZone().getID());
        // getOffset at the current instant includes daylight saving, and dividing milliseconds by
        // 1000 gives seconds; for example, UTC+5:30 yields 19800.
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 167), String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 145), getRomInfo());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 42), android.os.Build.MANUFACTURER);
        // The manufacturer is stored a second time under another key only when the query returns a
        // non-empty list; a null or empty result leaves that key out.
        ArrayList<String> ret = ContextQueryUtils.queryList(context, FallbackStringDecoder.decode(new byte[]{}, 94));
        if (ret != null && !ret.isEmpty()) {
            deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 181), android.os.Build.MANUFACTURER);
        }
        // The density is read twice: once here as a bucket name and once below as the raw number.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 190), getDpiName(ScreenUtils2.getDensityDpi(context)));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 135), String.valueOf(android.os.Build.VERSION.SDK_INT));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 158), String.valueOf(ScreenUtils2.getDensityDpi(context)));
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 180), android.os.Build.BRAND);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 251), AppInfo.getChannel());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 91), AdUtils.getVersionCode());
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 49), AppInfo.getUpdateVersionCode());
        deviceInfo.put(FallbackStringDecoder.decode(new byte[]{}, 129), android.os.Build.CPU_ABI);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, 36), DeviceIdHelper.getDeviceId(false));
        return deviceInfo;
    }

    /**
     * Only the exact densities 120, 160, 240, 320, 480 and 640 have their own names; values
     * between them, such as 420 or 560, get the default name.
     */
    private static String getDpiName(int dpi) {
        switch (dpi) {
            case 120:
                return StringDecoder.decode(new byte[]{}, 2);
            case 160:
                return StringDecoder.decode(new byte[]{}, 65);
            case 240:
                return FallbackStringDecoder.decode(new byte[]{}, 211);
            case 320:
                return FallbackStringDecoder.decode(new byte[]{}, 137);
            case 480:
                return FallbackStringDecoder.decode(new byte[]{}, 19);
            case 640:
                return FallbackStringDecoder.decode(new byte[]{}, 20);
            default:
                return FallbackStringDecoder.decode(new byte[]{}, 223);
        }
    }

    /**
     * The checks run in priority order and the first one that holds wins. Only the last branch
     * reads the property value and appends it. Build.VERSION.INCREMENTAL is appended in every
     * branch.
     */
    private static String getRomInfo() {
        StringBuilder romInfo = new StringBuilder();
        try {
            if (RomInfo.hasRomPropertyValue()) {
                romInfo.append(StringDecoder.decode(new byte[]{}, 130));
            } else if (RomInfo.isDisplayMatch()) {
                romInfo.append(StringDecoder.decode(new byte[]{}, 212));
            } else {
                String emuiRom = RomInfo.getRomPropertyValue();
                // This marker goes before the value, and both are appended when the value is also
                // non-empty.
                if (RomInfo.isUnsupportedRom(emuiRom)) {
                    romInfo.append(StringDecoder.decode(new byte[]{}, 51));
                }
                if (!TextUtils.isEmpty(emuiRom)) {
                    // The decoded separator keeps the value apart from the incremental build
                    // string appended next.
                    romInfo.append(emuiRom).append(FallbackStringDecoder.decode(new byte[]{}, 143));
                }
            }
            romInfo.append(android.os.Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {

        }
        // If anything throws, the text built so far is returned, which may be empty.
        return romInfo.toString();
    }

    private static int getTimeZoneOffsetHours() {
        // Uses the raw offset, so daylight saving is ignored, and integer division truncates
        // toward zero. UTC+5:30 (19800000 ms) gives 5, and UTC-3:30 gives -3; the clamps then cap
        // far zones, so UTC+14 becomes 12.
        int offsetHours = (TimeZone.getDefault().getRawOffset()) / 3600000;
        offsetHours = Math.max(offsetHours, -12);
        offsetHours = Math.min(offsetHours, 12);
        return offsetHours;
    }

    /**
     * Both the SDK-level availability check and the per-ad config check must pass.
     */
    public static boolean isLiveEnabled(AdModel ad) {
        return SdkVersion.isLiveSdkAvailable() && AdRequestConfig.checkEnabled(ad);
    }

    /**
     * Returns exactly what isLiveEnabled returns for the same ad.
     */
    public static boolean isLive(AdModel ad) {
        return isLiveEnabled(ad);
    }

    /**
     * 发送获取直播间相关url
     */
    public static void sendTrackingUrls(AdModel ad) {
        // A null ad, or one with live disabled below, sends nothing.
        if (ad == null) {
            return;
        }
        if (!isLiveEnabled(ad)) {
            return;
        }
        // Both URLs are read up front, and each one is requested separately, so an empty template
        // URL does not stop the report URL.
        String templateUrl = AdRequestConfig.getTemplate(ad);
        String reportUrl = AdRequestConfig.getReportUrl(ad);
        // Fire-and-forget requests; results are ignored
        if (!TextUtils.isEmpty(templateUrl)) {
            // The callbacks are empty, so neither success nor failure is acted on, and nothing
            // retries a failed request.
            ImageRequest.create(templateUrl).enqueue(new RequestCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(Response response) {

                }

                @Override
                @ATSMethod(2)
                public void onFailure(int error, String msg, Throwable t) {

                }
            });
        }
        if (!TextUtils.isEmpty(reportUrl)) {
            // Same fire-once request as above, for the report URL.
            ImageRequest.create(reportUrl).enqueue(new RequestCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(Response response) {

                }

                @Override
                @ATSMethod(2)
                public void onFailure(int error, String msg, Throwable t) {

                }
            });
        }
    }
}
