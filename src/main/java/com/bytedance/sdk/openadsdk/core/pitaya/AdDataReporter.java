/*
 * Builds a nested JSON snapshot for a video download task and keeps per-id JSON records that later
 * cache outcomes are written into. getAdInfoJson assembles device, app, ad-detail and plugin-state
 * sub-objects and copies a few of their fields to the top level. cacheJson fills a static map that
 * every instance shares. recordCacheResult and recordCacheTime find entries in that map by the
 * ad's request id and change the stored objects in place. The instance fields hold the latest
 * plugin-query reply, so each instance keeps its own.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import app.codec.StringCodec;
import app.util3.AppUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.PluginResult;
import com.bytedance.sdk.openadsdk.bridge.model.request.RequestInfo;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.RuntimeInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader;
import com.bytedance.sdk.openadsdk.analytics.counter.EventCounter;
import com.alvotec.strings.runtime.StringDecoder;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdDataReporter {
    /**
     * Shared by every instance and thread. It is keyed by the decimal string of a positive id, so
     * 42 is stored under "42". Entries are only added or replaced here, never removed.
     */
    private static final ConcurrentHashMap<String, JSONObject> jsonCache = new ConcurrentHashMap<>();
    /**
     * Counter behind buildRequestId; incrementAndGet gives each call a distinct number, starting
     * at 1.
     */
    private static AtomicInteger sequence = new AtomicInteger();

    /**
     * Set by the plugin callback in requestPluginJson when a reply is marked cached, and returned
     * by that method.
     */
    private JSONObject cachedJson;
    /**
     * Set by the same callback from value slot 4 when the reply is not marked cached.
     */
    private JSONObject pendingJson;

    private JSONObject buildAdInfoJson(DownloadTask2 task) {
        JSONObject data = new JSONObject();

        try {
            // Everything below runs only when the task maps to an ad model; otherwise the empty
            // object is returned.
            AdModel adModel = VideoLoader.getAdModel(task);
            if (adModel != null) {
                String adTypeStr = AdUtils.getStringValue(adModel, "");
                // An empty id string gives 0. A non-numeric one throws NumberFormatException,
                // which the catch below handles, so the result stays empty.
                int adId = TextUtils.isEmpty(adTypeStr) ? 0 : Integer.parseInt(adTypeStr);
                int adStyle = AdUtils.getAdType(adModel);
                JSONObject counterData = EventCounter.toJson();
                data.put(StringDecoder.decode(new byte[]{}, 21), counterData);

                // Built once and used twice: it is stored whole under its own key and also read
                // for the top-level fields copied near the end.
                JSONObject deviceJson = buildDeviceJson();

                data.put(StringCodec.decode(new byte[]{}, 167), deviceJson);

                JSONObject videoQualityJson = buildAdDetailJson(task, adId, adStyle);
                data.put(StringDecoder.decode(new byte[]{}, 13), videoQualityJson);

                // Looks up the record that cacheJson stored under this ad id. When there is none
                // the key is left out, because JSONObject.put with a null value removes the key.
                JSONObject themeInfo = getCachedById(String.valueOf(adId));
                data.put(StringCodec.decode(new byte[]{}, 138), themeInfo);

                JSONObject appInfo = buildAppJson();
                data.put(StringDecoder.decode(new byte[]{}, 111), appInfo);

                // Can be null when no cached reply has been stored yet, and the key is then left
                // out the same way.
                JSONObject appStateInfo = requestPluginJson(StringDecoder.decode(new byte[]{}, 201));
                data.put(StringCodec.decode(new byte[]{}, 35), appStateInfo);

                // Top-level copies of sub-object fields. optInt, optString and optLong give 0, ""
                // and 0 when the device or detail object lacks the key.
                data.put(StringDecoder.decode(new byte[]{}, 144), deviceJson.optInt(StringCodec.decode(new byte[]{}, 189)));
                data.put(StringDecoder.decode(new byte[]{}, 75), task.getCacheKey());
                data.put(StringCodec.decode(new byte[]{}, 28), adId);
                data.put(StringDecoder.decode(new byte[]{}, 253), task.getFileSize());
                data.put(StringCodec.decode(new byte[]{}, 100), deviceJson.optString(StringDecoder.decode(new byte[]{}, 116)));
                data.put(StringDecoder.decode(new byte[]{}, 150), deviceJson.optLong(StringDecoder.decode(new byte[]{}, 104)));
                data.put(StringDecoder.decode(new byte[]{}, 101), videoQualityJson.optInt(StringDecoder.decode(new byte[]{}, 156)));
            }
        } catch (Throwable tr) {
            LogUtils2.logError(tr);
        }

        return data;
    }

    // Builds an id from the ad id, app id, a running sequence number, the url and the current time.
    private static String buildRequestId(int adType, String adUuid) {
        // Two calls in the same millisecond with the same ad and URL still get different ids,
        // because each one draws its own sequence number.
        int currentSeq = sequence.incrementAndGet();
        String sdkVer = AppInfo.getAppId();
        StringBuilder stringBuilder = AppUtils.newBuilderWithInt(adType);
        AppUtils.appendString(new byte[]{}, 187, stringBuilder, sdkVer);
        AppUtils.appendInt(new byte[]{-83}, 140, stringBuilder, currentSeq);
        AppUtils.appendLabeledString(new byte[]{-53}, 203, stringBuilder, adUuid);
        return stringBuilder.append(StringCodec.decode(new byte[]{}, 133))
                .append(System.currentTimeMillis()).toString();
    }

    private static JSONObject getCachedById(String requestId) {
        // A null or empty id returns null without touching the map; this matters because
        // ConcurrentHashMap.get throws on a null key.
        if (TextUtils.isEmpty(requestId)) {
            return null;
        } else {
            return jsonCache.get(requestId);
        }
    }

    /**
     * Writes the result code and cache time into the record stored for the ad's request id, but
     * only when that record's list field contains the task URL as a substring. Returns silently
     * when the ad model, task, request info or record is missing, or when the list field is empty.
     * The map holds the same object, so a later snapshot that embeds this record sees the new
     * values.
     */
    public static void recordCacheResult(int result, long cacheTime, AdModel adModel, DownloadTask2 task) {
        if (adModel != null && task != null) {
            RequestInfo requestInfo = adModel.getRequestInfo();
            if (requestInfo == null) {
                return;
            }

            String requestId = requestInfo.getRequestId();

            try {
                JSONObject adInfoJson = getCachedById(requestId);
                if (adInfoJson == null) {
                    return;
                }

                // A null URL makes contains throw, and the catch logs it.
                String downloadUrl = task.getUrl();
                String urlListStr = adInfoJson.optString(StringDecoder.decode(new byte[]{}, 21));
                if (TextUtils.isEmpty(urlListStr)) {
                    return;
                } else {
                    if (urlListStr.contains(downloadUrl)) {
                        adInfoJson.put(StringDecoder.decode(new byte[]{}, 54), result);
                        adInfoJson.put(StringCodec.decode(new byte[]{}, 237), cacheTime);
                    }

                }
            } catch (Exception e) {
                LogUtils2.logError(e);
            }

        }
    }

    /**
     * Uses the same lookup and guards as recordCacheResult but checks a different list field. On a
     * match it stores the cache time along with the fixed value 1.
     */
    public static void recordCacheTime(long cacheTimeMs, AdModel adModel, DownloadTask2 task) {
        if (adModel != null && task != null) {
            RequestInfo requestInfo = adModel.getRequestInfo();
            if (requestInfo == null) {
                return;
            }

            String requestId = requestInfo.getRequestId();

            try {
                JSONObject adInfoJson = getCachedById(requestId);
                if (adInfoJson == null) {
                    return;
                }

                String urlListStr = adInfoJson.optString(StringDecoder.decode(new byte[]{}, 131));
                if (TextUtils.isEmpty(urlListStr)) {
                    return;
                } else {
                    String downloadUrl = task.getUrl();
                    if (urlListStr.contains(downloadUrl)) {
                        adInfoJson.put(StringCodec.decode(new byte[]{}, 92), cacheTimeMs);
                        adInfoJson.put(StringDecoder.decode(new byte[]{}, 5), 1);
                    }

                }
            } catch (Exception e) {
                LogUtils2.logError(e);
            }

        }
    }

    private JSONObject buildDeviceJson() {
        JSONObject data = new JSONObject();

        try {
            data.put(StringDecoder.decode(new byte[]{}, 96), LogUtils.getStatus(SdkContext.getContext()));
            Calendar calendar = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY, so the value is 0 to 23 in the default time zone.
            int hour = calendar.get(11);
            data.put(StringCodec.decode(new byte[]{}, 26), hour);
            // Left out when the difference is not positive, so a foreground timestamp at or after
            // now adds nothing.
            long appUsageDuration = System.currentTimeMillis() - ActivityLifecycleTracker.lastForegroundTime;
            if (appUsageDuration > 0L) {
                data.put(StringCodec.decode(new byte[]{}, 24), appUsageDuration);
            }
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        return data;
    }

    /**
     * Asks the plugin service for the given query. A reply whose slot 5 equals the query fills
     * cachedJson from slot 3 when marked cached, otherwise pendingJson from slot 4. The method
     * returns cachedJson as it stands at return, so if the callback has not yet run the previous
     * value is returned, which is null on first use. Without a service, cachedJson is reset to an
     * empty object and returned.
     */
    private JSONObject requestPluginJson(String query) {
        PluginService eventApi = AutoService.getService(PluginService.class);
        if (eventApi != null) {
            eventApi.query(query, new PluginEventHandler() {
                @Override
                public PluginValueSet onCustomCall(int id, SparseArray<Object> data) {
                    if (data == null) {
                        return null;
                    } else {
                        PluginResult pResult = new PluginResult(data);
                        PluginValueSet params = pResult.getValues();
                        boolean isCache = pResult.isCached();
                        if (params != null) {
                            String type = params.stringValue(5);
                            if (TextUtils.equals(query, type)) {
                                if (isCache) {
                                    cachedJson = params.objectValue(3, JSONObject.class);
                                } else {
                                    pendingJson = params.objectValue(4, JSONObject.class);
                                }
                            }

                        }
                        // Hands the call on to the base hook, which returns null in
                        // PluginEventHandler.
                        return super.onCustomCall(id, data);
                    }
                }
            });
        } else {
            this.cachedJson = new JSONObject();
        }

        return this.cachedJson;
    }

    private JSONObject buildAppJson() {
        JSONObject data = new JSONObject();

        try {
            data.put(StringDecoder.decode(new byte[]{}, 206), SdkVersion.versionName);
            data.put(StringDecoder.decode(new byte[]{}, 226), 7010);
            data.put(StringDecoder.decode(new byte[]{}, 34), SdkVersion.buildName);
            data.put(StringCodec.decode(new byte[]{}, 109), RuntimeInfo.getState());
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        return data;
    }

    private JSONObject buildAdDetailJson(DownloadTask2 task, int adId, int adStyle) {
        JSONObject data = new JSONObject();

        try {
            data.put(StringCodec.decode(new byte[]{}, 75), task.getCacheKey());
            data.put(StringCodec.decode(new byte[]{}, 250), task.getFileSize());
            // Keys are put in order, so if a later step throws (for example on a null video meta),
            // the keys already put are still returned.
            data.put(StringDecoder.decode(new byte[]{}, 248), task.getVideoMeta().getType());
            data.put(StringCodec.decode(new byte[]{}, 138), adStyle);
            data.put(StringCodec.decode(new byte[]{}, 166), adId);
            data.put(StringDecoder.decode(new byte[]{}, 243), task.getOffset());
            data.put(StringDecoder.decode(new byte[]{}, 182), task.getLength());
            // Each call draws a fresh sequence number, so repeated builds for the same task get
            // different request ids.
            String reqId = buildRequestId(adId, task.getUrl());
            data.put(StringDecoder.decode(new byte[]{}, 213), reqId);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        return data;
    }

    /**
     * Stores the JSON under the decimal string of its id field. A missing, zero or negative id
     * stores nothing, and a repeated id replaces the earlier entry. The map keeps the same object
     * reference, which is what lets the record methods update it later.
     */
    public static void cacheJson(DownloadTask2 task, JSONObject data, int dataCode, int adOrderId) {
        if (task != null && data != null) {
            int cacheKey = data.optInt(StringDecoder.decode(new byte[]{}, 130), 0);
            if (cacheKey > 0) {
                jsonCache.put(String.valueOf(cacheKey), data);
            }

        }
    }

    /**
     * Builds a new snapshot on every call; nothing persists between calls apart from the instance
     * fields.
     */
    public JSONObject getAdInfoJson(DownloadTask2 task) {
        return this.buildAdInfoJson(task);
    }
}
