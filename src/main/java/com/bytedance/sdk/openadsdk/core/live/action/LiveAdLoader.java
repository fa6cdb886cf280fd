/*
 * Turns a live-room ad into a request for a host-supplied callback function and reports how each
 * attempt ended. requestAd is the entry point, and startAd runs its own checks before calling it.
 * After checking the ad and the live state, requestAd either loads at once or waits for the first
 * of three triggers: a plugin result, a delayed timer or a lifecycle event. A shared AtomicBoolean
 * lets only the first trigger run loadAdInternal. That method has buildBundle pack ad, link and
 * tracking data into a Bundle, sends it with request code 0, then calls reportEvent.
 * onStatusChanged stores requestId, which gates canLoadAd; loads set cachedAd, which getRoomId
 * reads and release clears.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import app.codec.text.strings.impl.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.interaction.handler.AdAvailabilityChecker;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.config.ActionConfig;
import com.bytedance.sdk.openadsdk.core.live.guard.ConditionChecker;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.plugin.LivePlugin;
import com.bytedance.sdk.openadsdk.core.live.plugin.PluginCallback;
import com.bytedance.sdk.openadsdk.core.report.LifecycleWatcher;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TrackingConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.alvotec.strings.util.TextDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the live-state hooks declared near the end (getShowType, isReady, getState and
 * the others), and the overrides of the inherited methods forward to them.
 */
public abstract class LiveAdLoader extends LiveAdAction {

    /**
     * Set only through onStatusChanged; while it is null, canLoadAd refuses every ad, so requestAd
     * never defers and loads at once.
     */
    public String requestId;
    /**
     * Cache key of the ad most recently sent through loadAdInternal, written whether or not the
     * host accepted it.
     */
    public String lastAdId;
    /**
     * Written both when a deferred request starts and on each load; the plugin-result path reads
     * this field at fire time rather than a captured copy.
     */
    public String pageSource;
    /**
     * Soft reference, so the ad can be reclaimed under memory pressure; getRoomId must cope with
     * get() returning null.
     */
    public volatile SoftReference<AdModel> cachedAd;

    /**
     * 获取已播放次数
     */
    private int readShowCount(AdModel ad) {
        // Serialises the ad's meta JSON so it can be reparsed below; a null meta leads to a return
        // of 0.
        String extra = ad.getMetaJson() != null ? ad.getMetaJson().toString() : null;

        // A positive Integer stored under the ad's cache key means buildBundle has already passed
        // this ad's count on, so 0 is returned and the count goes out only once.
        Integer temp = ServiceLocator.get(ad.getCacheKey(), Integer.class);
        if (temp != null && temp > 0) {
            return 0;
        }
        if (TextUtils.isEmpty(extra)) {
            return 0;
        }
        try {
            JSONObject extraObj = new JSONObject(extra);
            // optInt yields 0 when the key is missing or not numeric, so a missing count looks the
            // same as none.
            return extraObj.optInt(TextDecoder.decode(new byte[] {}, 230));
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[] {}, 253), e);
        }
        return 0;
    }

    /**
     * Assembles the Bundle that loadAdInternal sends to the host: top-level ad fields plus a
     * nested Bundle of solution data. The effective action type is chosen from the event map, the
     * tracking config, the show count and the live state, and it falls back to the ad's enter type
     * whenever a branch cannot complete.
     */
    private Bundle buildBundle(final Context context, final AdModel ad, final Map<String, Object> eventMap) {
        Bundle bundle = new Bundle();
        if (ad != null) {
            try {
                // A material id that is not numeric throws NumberFormatException, which is logged,
                // and the id key is left out; building carries on.
                bundle.putLong(TextDecoder.decode(new byte[] {}, 117), Long.parseLong(ad.getMaterialIdStr()));
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
            Bundle adSoloutionData = new Bundle();
            AdLinkInfo adLinkInfo = ad.getLinkInfo();
            // Starting action type from the caller's event map; the branches below may override or
            // replace it.
            int actionType = ConditionChecker.getInt(eventMap);

            final TrackingConfig trackingConfig = ad.getTracking();

            // Tracking with a count of 0 overrides the action type: code 1 becomes 101 and code 3
            // becomes 104, while other codes keep the event-map value.
            if (trackingConfig != null && trackingConfig.getCount() == 0) {
                if (trackingConfig.getCode() == 1) {
                    actionType = 101;
                } else if (trackingConfig.getCode() == 3) {
                    actionType = 104;
                }
            }
            int enterType = ad.getEnterType();

            int showCount = readShowCount(ad);

            // A value of -1 means no status was assigned; any other value later enables the
            // rewrite of the ad's extra JSON further down.
            int status = -1;

            AdMeta meta = ad.getMeta();
            {
                // Retryable action types get a JSON extra describing the status; other types
                // either try to open the link or only pass on the show count.
                if (AdAvailabilityChecker.isRetryableCode(actionType)) {
                    JSONObject extraObj = null;
                    try {
                        // Status maps 101 to 1, 104 to 3 and 102 to 2, but only when the ad has
                        // meta; without meta the enter type is used and status stays -1.
                        if (actionType == 101 || actionType == 102 || actionType == 104) {
                            extraObj = new JSONObject();

                            if (meta != null) {
                                if (actionType == 101) {
                                    status = 1;
                                } else if (actionType == 104) {
                                    status = 3;
                                } else {
                                    status = 2;
                                }
                                try {
                                    extraObj.put(TextDecoder.decode(new byte[] {}, 63), status);
                                    extraObj.put(StringDecoder.decode(new byte[] {}, 43),
                                            ConditionChecker.shouldShow(ad.getExtra()));
                                    extraObj.put(StringDecoder.decode(new byte[] {}, 16), meta.getTitle());
                                } catch (Exception e) {
                                    // Falls back to the enter type, then rethrows so the outer
                                    // catch logs it and no extra JSON is stored; status keeps the
                                    // value already assigned.
                                    actionType = enterType;
                                    throw e;
                                }
                            } else {
                                actionType = enterType;
                            }
                        } else if (actionType == 103) {
                            // Type 103 adds only a flag to the solution data and builds no extra
                            // JSON.
                            adSoloutionData.putInt(StringDecoder.decode(new byte[] {}, 90), 1);
                        } else {
                            actionType = enterType;
                        }

                        // The count is stored on the marker key first, so a later readShowCount
                        // for this ad returns 0 even if a later put fails.
                        if (showCount > 0) {
                            if (extraObj == null) {
                                extraObj = new JSONObject();
                            }
                            // mark this ad so its show count is only passed on once
                            ServiceLocator.put(ad.getCacheKey(), Integer.valueOf(1), Integer.class);
                            extraObj.put(
                                    TextDecoder.decode(new byte[] { 97, 20, 98, 7, 80, 28, 107, -73, -10, -24, -66, 120, 87,
                                            114, 124, -113 }, 112),
                                    showCount);
                        }
                        if (extraObj != null) {
                            String extra = extraObj.toString();
                            if (!TextUtils.isEmpty(extra)) {
                                adSoloutionData.putString(StringDecoder.decode(new byte[] { 81, 105, 116, 102, 78, 50, 65, 47,
                                        87, 73, 102, 80, 47, 75, 116, 75, 100, 107, 53, 78, 104, 87, 121, 97, 88, 108,
                                        81, 61, 10 }, 199), extra);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils2.logWarn(TextDecoder.decode(new byte[] {}, 8), e);
                    }
                } else if (showCount <= 0 || getLiveState() == 2) {
                    int tryOpenAd = tryOpenLink(ad);
                    if (tryOpenAd == 0) {
                        if (ad.getEnterType() == 7) {
                            adSoloutionData.putInt(TextDecoder.decode(new byte[] {}, 48), 1);
                        } else if (ad.getEnterType() == 8) {
                            adSoloutionData.putInt(TextDecoder.decode(new byte[] {}, 49), 1);
                            adSoloutionData.putString(StringDecoder.decode(new byte[] {}, 219),
                                    adLinkInfo != null ? adLinkInfo.getUrl() : "");
                        }
                    }
                    // Whatever tryOpenLink returned, this branch reports the ad's own enter type.
                    actionType = enterType;
                } else {
                    // Show count is positive and the live state is not 2: only the count is passed
                    // on, wrapped in a JSON string, and the ad is marked as done.
                    JSONObject extraObj = new JSONObject();

                    try {
                        // mark this ad so its show count is only passed on once
                        ServiceLocator.put(ad.getCacheKey(), Integer.valueOf(1), Integer.class);
                        extraObj.put(
                                StringDecoder.decode(new byte[] { 108, 43, 75, 85, 56, 97, 98, 113, 110, 85, 69, 65, 72, 107, 105,
                                        79, 111, 89, 83, 75, 101, 81, 61, 61, 10 }, 163),
                                showCount);
                        adSoloutionData.putString(StringDecoder.decode(new byte[] { 117, 116, 79, 110, 122, 53, 106, 72, 111, 72,
                                56, 51, 66, 70, 79, 121, 106, 114, 97, 49, 102, 90, 82, 105, 112, 113, 119, 61,
                                10 }, 115), extraObj.toString());
                    } catch (JSONException e) {
                        LogUtils2.logWarn(StringDecoder.decode(new byte[] {}, 231), e);
                    }
                    actionType = enterType;
                }
            }
            // Meta fields are copied whatever action branch ran above.
            if (meta != null) {
                if (!TextUtils.isEmpty(meta.getUrl())) {
                    adSoloutionData.putString(StringDecoder.decode(new byte[] {}, 52), meta.getUrl());
                }
                JSONArray images = meta.getImages();
                if (images != null) {
                    // Marks entries in place before the array is serialised on the next line;
                    // swapping the two steps would send the array unmarked.
                    markClickedAds(images, ad);
                    bundle.putString(StringDecoder.decode(new byte[] {}, 138), images.toString());
                    bundle.putString(TextDecoder.decode(new byte[] {}, 183), ad.getCacheKey());
                }
            }
            String src = null;
            // Reads the link URL's query parameters. If the JSON parameter is missing or
            // malformed, the constructor throws, the catch resets src to null, and the rest of
            // this block is skipped.
            if (adLinkInfo != null && !TextUtils.isEmpty(adLinkInfo.getUrl())) {
                Uri uri;
                try {
                    uri = Uri.parse(adLinkInfo.getUrl());
                    JSONObject adInfo = new JSONObject(uri.getQueryParameter(TextDecoder.decode(new byte[] {}, 209)));
                    String matchInfo = adInfo.optString(StringDecoder.decode(new byte[] {}, 153));

                    HashMap<String, String> params = new HashMap<>();

                    JSONObject logInfoJson = new JSONObject();

                    // The match JSON is enriched with the ad id, three URL parameters, the app id
                    // and a constant, then placed both in the params map and in the log info.
                    if (!TextUtils.isEmpty(matchInfo)) {
                        JSONObject matchJson = new JSONObject(matchInfo);
                        matchJson.put(TextDecoder.decode(new byte[] {}, 104), adInfo.optString(TextDecoder.decode(new byte[] {}, 34)));
                        matchJson.put(TextDecoder.decode(new byte[] {}, 11),
                                LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[] {}, 254)));
                        matchJson.put(TextDecoder.decode(new byte[] {}, 232),
                                LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[] {}, 97)));
                        matchJson.put(TextDecoder.decode(new byte[] {}, 186),
                                LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[] {}, 180)));
                        matchJson.put(StringDecoder.decode(new byte[] {}, 177), AdSdkManager.getInstance().getAppId());
                        matchJson.put(StringDecoder.decode(new byte[] {}, 32), StringDecoder.decode(new byte[] {}, 121));

                        params.put(TextDecoder.decode(new byte[] {}, 120), matchJson.toString());

                        logInfoJson.put(TextDecoder.decode(new byte[] {}, 244), matchJson.toString());
                    }

                    String adId = adInfo.optString(StringDecoder.decode(new byte[] {}, 160));
                    logInfoJson.put(StringDecoder.decode(new byte[] {}, 188), adId);

                    bundle.putString(TextDecoder.decode(new byte[] {}, 95), logInfoJson.toString());

                    params.put(StringDecoder.decode(new byte[] {}, 211), TextDecoder.decode(new byte[] {}, 91));
                    params.put(StringDecoder.decode(new byte[] {}, 110), adId);

                    bundle.putSerializable(StringDecoder.decode(new byte[] {}, 34), params);

                    String logExtra = LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[] {}, 6));
                    if (!TextUtils.isEmpty(logExtra)) {
                        bundle.putString(TextDecoder.decode(new byte[] {}, 24), logExtra);
                    }

                    // First choice of src comes from one query parameter, with a second as
                    // fallback; the result goes into the solution data.
                    src = LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[] {}, 121));
                    if (TextUtils.isEmpty(src)) {
                        src = LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[] {}, 217));
                    }

                    adSoloutionData.putString(StringDecoder.decode(new byte[] {}, 65), src);
                    adSoloutionData.putString(TextDecoder.decode(new byte[] {}, 154),
                            LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[] {}, 100)));
                    // src is then replaced by a third parameter, and that value decides the
                    // entry-source key written below.
                    src = LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[] {}, 166));
                } catch (Exception e) {
                    LogUtils2.logError(e);
                    src = null;
                }
            }
            // If no link, no parameter or a parse failure left src empty, a name derived from the
            // ad type is used instead, e.g. type 5 gives the feed name.
            if (TextUtils.isEmpty(src)) {
                src = getEnterFromName(AdUtils.getAdType(ad));
            }

            adSoloutionData.putString(TextDecoder.decode(new byte[] {}, 181), src);
            adSoloutionData.putString(TextDecoder.decode(new byte[] {}, 32), getEnterMethodName(AdUtils.getAdType(ad)));

            // Final action type after all fallbacks; for example, tracking code 3 with count 0 and
            // meta present stays 104 here.
            adSoloutionData.putInt(StringDecoder.decode(new byte[] {}, 241), actionType);

            bundle.putBundle(TextDecoder.decode(new byte[] {}, 198), adSoloutionData);

            String s = ad.getExtra();
            try {
                // Only runs when a status was assigned above. A missing nested object makes
                // optJSONObject return null, the put throws, and s keeps its original text.
                if (status != -1 && !TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject feedInfo = jsonObject.optJSONObject(TextDecoder.decode(new byte[] {}, 65));

                    JSONObject ad_title = new JSONObject();
                    ad_title.put(TextDecoder.decode(new byte[] {}, 173), status);

                    feedInfo.put(TextDecoder.decode(new byte[] {}, 253), ad_title);

                    jsonObject.remove(StringDecoder.decode(new byte[] {}, 75));
                    jsonObject.put(StringDecoder.decode(new byte[] {}, 250), feedInfo);

                    s = jsonObject.toString();
                }
            } catch (Exception e) {
                // ignore
            }

            // mergeExtra receives either the rewritten extra or the ad's untouched extra.
            bundle.putString(StringDecoder.decode(new byte[] {}, 225), mergeExtra(ad, s, eventMap));
        }
        if (ad.getLiveInfo() == null) return bundle;
        // A positive Long in the event map adds a long value and a flag; the further flag needs
        // the event map to hold 1 under its key.
        Object temp = eventMap.get(TextDecoder.decode(new byte[] {}, 117));
        if (temp instanceof Long && (long) temp > 0) {
            bundle.putLong(StringDecoder.decode(new byte[] {}, 15), (long) temp);
            bundle.putInt(StringDecoder.decode(new byte[] {}, 143), 1);

            if (eventMap.containsKey(TextDecoder.decode(new byte[] {}, 97))
                    && (int) eventMap.get(StringDecoder.decode(new byte[] {}, 60)) == 1) {
                bundle.putInt(TextDecoder.decode(new byte[] {}, 108), 1);
                LogUtils2.logDebug(TextDecoder.decode(new byte[] {}, 218), TextDecoder.decode(new byte[] {}, 142));
            }
        }
        return bundle;
    }

    @Override
    public void onStatusChanged(String requestId) {
        // Stores the identifier that canLoadAd parses and compares against its minimum.
        this.requestId = requestId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        super.setCallback(callback);
    }

    @Override
    public boolean isAvailable(AdModel model) {
        return isValidAd(model);
    }

    /**
     * Static entry point used by the anonymous callbacks in requestAd so that each runs
     * loadAdInternal on this instance.
     */
    public static int loadAdStatic(LiveAdLoader instance, Context context, AdModel ad, int type, String source,
            Map eventMap) {
        return instance.loadAdInternal(context, ad, type, source, eventMap);
    }

    /**
     * Returns 6 for an invalid ad and 1 when not live (after reporting), 0 when loading is
     * deferred to a trigger, 4 without a callback, and otherwise the status from loadAdInternal.
     */
    @Override
    public int requestAd(final Context context, final AdModel ad, final Map<String, Object> eventMap) {
        // Called before validation, so it runs even for ads that are then rejected with 6.
        onAdShow(ad);
        if (!isValidAd(ad)) {
            return 6;
        }
        LogUtils2.logDebug(TextDecoder.decode(new byte[] {}, 34),
                new StringBuilder(StringDecoder.decode(new byte[] {}, 246)).append(ad.getCacheKey()).toString());
        // A null event map gives an empty page source; a non-String value under the key would fail
        // the cast.
        final String pageSource = eventMap != null ? (String) eventMap.get(TextDecoder.decode(new byte[] {}, 86)) : "";
        final int enterType = ad.getEnterType();

        if (!isLive()) {
            // Reports the refusal; the last argument is 1 for enter type 7 and 2 for any other.
            reportEvent(ad, pageSource, enterType, 1, enterType == 7 ? 1 : 2);
            return 1;
        }
        ad.getUniqueKey();
        if (this.callback != null) {
            this.pageSource = pageSource;
            // Shared by the plugin, timer and lifecycle triggers: compareAndSet lets only the
            // first one that fires load the ad.
            AtomicBoolean flag = new AtomicBoolean(false);

            final long startTime = System.currentTimeMillis();
            LoadCallback callback = new LoadCallback() {
                @Override
                public void onResult(boolean exists) {
                    // A plugin result that comes after another trigger has already loaded is still
                    // reported, with alreadyShown set, along with the time since the request
                    // started.
                    boolean alreadyShown = false;
                    if (flag.compareAndSet(false, true)) {
                        loadAdStatic(LiveAdLoader.this, context, ad, enterType, LiveAdLoader.this.pageSource, eventMap);
                    } else {
                        alreadyShown = true;
                    }
                    long cost = System.currentTimeMillis() - startTime;

                    EventReporter.getInstance().reportAdState(ad, cost, exists, alreadyShown);
                }
            };
            // Defers only when the live state is not 2 and canLoadAd handed the request to the
            // plugin; otherwise the ad loads at once below.
            if (getLiveState() != 2 && canLoadAd(ad, callback, true)) {
                final TrackingConfig tracking = ad.getTracking();
                if (tracking != null) {
                    long duration = tracking.getDuration();
                    // Fallback timer: after the tracking duration in milliseconds, the ad loads on
                    // the main handler unless another trigger got there first; 0 or less sets no
                    // timer.
                    if (duration > 0) {
                        MainHandler.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (flag.compareAndSet(false, true)) {
                                    loadAdStatic(LiveAdLoader.this, context, ad, enterType, pageSource, eventMap);
                                }
                            }
                        }, duration);
                    }
                    // Tracking flags of 1 add lifecycle triggers, registered only when the SDK has
                    // a lifecycle source; resume and event callbacks both try to load.
                    if (tracking.getFlags() == 1) {
                        if (AdSdkManager.getInstance().getLifecycle() != null) {
                            new LifecycleWatcher().register(new LifecycleWatcher.Listener() {
                                @Override
                                public void onVisibilityChanged(boolean active) {

                                }

                                @Override
                                public void onResume() {
                                    if (flag.compareAndSet(false, true)) {
                                        loadAdStatic(LiveAdLoader.this, context, ad, enterType, pageSource, eventMap);
                                    }
                                }

                                @Override
                                public void onEvent(String event) {
                                    if (flag.compareAndSet(false, true)) {
                                        loadAdStatic(LiveAdLoader.this, context, ad, enterType, pageSource, eventMap);
                                    }
                                }
                            });
                        }
                    }
                }
                // The load now happens later in whichever trigger fires first, so the caller gets
                // 0 rather than a load status.
                return 0;
            }
            return loadAdInternal(context, ad, enterType, pageSource, eventMap);
        }
        return 4;
    }

    public interface LoadCallback {
        void onResult(boolean exists);
    }

    /**
     * Decides whether to ask the live plugin first. It returns true only when onEvent accepted the
     * request, and in that case callback later receives the plugin's answer.
     */
    public boolean canLoadAd(final AdModel ad, LoadCallback callback, boolean shouldOpen) {
        if (requestId == null) {
            return false;
        }
        TrackingConfig trackingConfig = ad.getTracking();
        if (trackingConfig == null) {
            return false;
        }
        // A tracking count of 0 disables the plugin check.
        if (trackingConfig.getCount() == 0) {
            return false;
        }
        try {
            // The requestId is stripped by a pattern and read as a number; 211500 passes and
            // 200000 fails. A parse failure is ignored and the checks go on.
            if (Integer.parseInt(requestId.replaceAll(TextDecoder.decode(new byte[] {}, 138), "")) < 211413) {
                return false;
            }
        } catch (Exception e) {
            // Ignore
        }
        int code = trackingConfig.getCode();
        boolean flag = false;
        // With shouldOpen only code 3 qualifies; otherwise any positive code does.
        if (shouldOpen ? code == 3 : code > 0) {
            flag = true;
        }
        if (flag) {
            // The ad is cached before the plugin answers, so getRoomId can see it while the
            // request is pending.
            cachedAd = new SoftReference<>(ad);

            PluginCallback pluginCallback = new PluginCallback() {
                @Override
                public void onData(final Object data) {
                    // The answer is true only for a map whose value is the String "1"; "0", a
                    // non-numeric string or a non-map all give false.
                    boolean canLoad = false;
                    if (data instanceof Map) {
                        Map<String, Object> dataMap = (Map<String, Object>) data;
                        if (dataMap.containsKey(TextDecoder.decode(new byte[] {}, 82))) {
                            Object value = dataMap.get(TextDecoder.decode(new byte[] {}, 120));
                            if (value instanceof String) {
                                try {
                                    int state = Integer.parseInt((String) value);

                                    if (state == 1) {
                                        canLoad = true;
                                    } else {
                                        canLoad = false;
                                    }
                                    LogUtils2.logDebug(TextDecoder.decode(new byte[] {}, 101),
                                            StringDecoder.decode(new byte[] {}, 101).concat(String.valueOf(state)));
                                } catch (NumberFormatException e) {}
                            }
                        }
                    }
                    callback.onResult(canLoad);
                }
            };

            // code == 3 is passed as openDirect; onEvent returns 1 only when a callback is set and
            // the room is live.
            return onEvent(pluginCallback, code == 3) == 1;
        }
        return false;
    }

    /**
     * Sends the built Bundle to the host with request code 0 and returns the host's status, or 4
     * when there is no callback; each path ends with reportEvent.
     */
    private int loadAdInternal(Context context, AdModel ad, int enterType, String pageSource,
            Map<String, Object> eventMap) {
        LogUtils2.logDebug(TextDecoder.decode(new byte[] {}, 139),
                new StringBuilder(TextDecoder.decode(new byte[] {}, 186)).append(ad.getUniqueKey()).toString());
        int errorCode;
        int status;
        int reportType;
        if (this.callback != null) {
            ParamMap curMap = new ParamMap<>().put(StringDecoder.decode(new byte[] {}, 76), context).put(
                    TextDecoder.decode(new byte[] {}, 129), buildBundle(context, ad, eventMap));

            Function<SparseArray<Object>, Object> func = this.callback;
            RequestBuilder params = RequestBuilder.create();
            errorCode = 0;
            // A null result counts as status 0; a non-Integer result would fail the cast on the
            // next line.
            Object result = func.apply(params.code(0).returns(Integer.class).param(0, curMap).build());
            if (result != null) {
                status = (Integer) result;
            } else {
                status = 0;
            }
            this.pageSource = pageSource;
            lastAdId = ad.getCacheKey();
            reportType = 7;
            // On status 0 the action type goes into the upper bits: for 101 the status becomes 0 |
            // (101 << 8) = 25856, so callers can tell it from a plain 0.
            if (status == 0) {
                cachedAd = new SoftReference<>(ad);

                int actionType = ConditionChecker.getInt(eventMap);
                if (actionType == 101 || actionType == 102) {
                    status |= actionType << 8;
                    reportType = enterType;
                } else if (isLiveType(ad, actionType)) {
                    // For live types the link is tried first; the deep link opens only when
                    // tryOpenLink returns 0, and the status is tagged only if opening did not
                    // throw.
                    errorCode = tryOpenLink(ad);
                    if (errorCode == 0) {
                        try {
                            new DeepLinkOpener().setUrl(pageSource).open(context, ad);
                            status |= actionType << 8;
                        } catch (Exception e) {
                            LogUtils2.logError(e);
                        }
                    } else {
                        reportType = 2;
                    }
                    // Live-type loads are always reported with enter type 7, even when the link
                    // could not be opened.
                    enterType = 7;
                } else {
                    reportType = enterType;
                }

            } else {
                // A non-zero host status keeps that status as the return value and reports error
                // code 3.
                errorCode = 3;
                reportType = enterType;
            }
        } else {
            status = 4;
            errorCode = 1;
            reportType = enterType;
        }
        reportEvent(ad, pageSource, enterType, reportType, errorCode);
        return status;
    }

    /**
     * Adds a flag of 1 to each entry whose session-plus-tag key appears in the ad's ActionConfig;
     * without a config or keys nothing changes.
     */
    private void markClickedAds(JSONArray adIds, AdModel ad) {
        if (ad == null || adIds == null) {
            return;
        }
        ActionConfig config = ServiceLocator.get(ad.getCacheKey(), ActionConfig.class);
        if (config == null || config.keys.isEmpty()) {
            return;
        }
        String sessionId = ad.getSessionId();
        for (int i = 0; i < adIds.length(); ++i) {
            try {
                final JSONObject jsonObject = adIds.getJSONObject(i);
                String tag = jsonObject.optString(TextDecoder.decode(new byte[] {}, 109));
                if (config.keys.contains(sessionId + StringDecoder.decode(new byte[] {}, 194) + tag)) {
                    jsonObject.put(TextDecoder.decode(new byte[] {}, 200), 1);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Types 7, 8, 5 and 9 map to ad-union sources, 3 and 4 share one name, and any unlisted value,
     * including 0, gives the no-value name.
     */
    public static String getEnterFromName(int enterType) {
        if (enterType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        }
        if (enterType == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        }
        if (enterType == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        }
        if (enterType == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        }
        if (enterType == 1) {
            return StringDecoder.decode(new byte[] {}, 183);
        }
        if (enterType == 3 || enterType == 4) {
            return TextDecoder.decode(new byte[] {}, 42);
        }
        if (enterType == 2) {
            return TextDecoder.decode(new byte[] {}, 223);
        }
        if (enterType == 6) {
            return TextDecoder.decode(new byte[] {}, 147);
        }
        return EnterFromMerge.NO_VALUE.lowerName();
    }

    /**
     * Only type 5 maps to the card method; 1–4 and 6–9 map to the cell method, and anything else
     * gives no value.
     */
    public static String getEnterMethodName(int enterType) {
        switch (enterType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL.lowerName();
            case 5:
                return EnterMethod.LIVE_CARD.lowerName();
            default:
                return EnterMethod.NO_VALUE.lowerName();
        }
    }

    @Override
    public int startAd(Context context, AdModel ad, Map<String, Object> eventMap) {
        // The duration is only checked for being negative; a missing or non-Long value leaves it
        // at 0, which passes.
        long duration = 0;

        try {
            if (eventMap != null) {
                Object temp = eventMap.get(StringDecoder.decode(new byte[] {}, 217));
                if (temp instanceof Long) {
                    duration = (Long) temp;
                }
            }
        } catch (Exception e) {
            LogUtils2.logWarn(TextDecoder.decode(new byte[] {}, 23), e.toString());
        }

        // Checks in order: a null context or ad gives 5, a non-Activity context 7, disabled video
        // play 5, a negative duration 8, mode 1 gives 9; only then does requestAd run.
        if (context == null || ad == null) {
            return 5;
        }
        if (!(context instanceof Activity)) {
            return 7;
        }

        if (!VideoPlayConfig.isEnabled(ad)) {
            return 5;
        }
        if (duration < 0) {
            return 8;
        }

        int mode = VideoPlayConfig.getMode(ad);
        if (mode == 1) {
            return 9;
        }
        return requestAd(context, ad, eventMap);
    }

    @Override
    public int sendMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return 10;
        }
        if (this.callback != null) {
            if (!isLive()) {
                return 11;
            }
            Object context = AdSdkManager.getInstance().getAppContext();
            if (context == null) {
                return 13;
            }
            ParamMap curMap = new ParamMap<>().put(TextDecoder.decode(new byte[] {}, 55), context).put(
                    TextDecoder.decode(new byte[] {}, 152), text);

            boolean success;
            try {
                // Request code 8 expects a Boolean; a null result counts as failure.
                Object result = this.callback.apply(
                        RequestBuilder.create().code(8).returns(Boolean.class).param(0, curMap).build());
                success = result != null ? (Boolean) result : false;
            } catch (Exception e) {
                return 14;
            }
            if (success) {
                return 1;
            }
            return 10;
        }
        return 12;
    }

    /**
     * Sends the plugin and openDirect to the host with request code 7; the host's result is only
     * logged, so once the callback exists and the room is live this returns 1.
     */
    @Override
    public int onEvent(LivePlugin callback, boolean openDirect) {
        if (this.callback != null) {
            if (!isLive()) {
                return 11;
            }
            HashMap<String, Object> curMap = new HashMap<>();
            curMap.put(TextDecoder.decode(new byte[] {}, 84), TextDecoder.decode(new byte[] {}, 91));

            Object[] params =
                    new Object[] { AdSdkManager.getInstance().getAppContext(), callback, openDirect };
            curMap.put(StringDecoder.decode(new byte[] {}, 254), params);

            Object result = this.callback.apply(
                    RequestBuilder.create().code(7).returns(Void.class).param(0, curMap).build());

            LogUtils2.logDebug(
                    TextDecoder.decode(new byte[] {}, 227),
                    new StringBuilder(StringDecoder.decode(new byte[] {}, 177)).append(result)
                            .append(StringDecoder.decode(new byte[] {}, 252)).append(openDirect).toString());

            return 1;
        }
        return 12;
    }

    @Override
    public void onPlayProgress(String type, AdModel ad, long progress) {
        LiveMetricsHelper.reportLiveClick(type, ad, progress);
    }

    /**
     * Uses the same request code 7 as onEvent, but with a status string and the card flag wrapped
     * in an array; it does nothing without a callback or while not live.
     */
    @Override
    public void onStateChanged(String status, boolean showCard) {
        if (this.callback == null) {
            return;
        }
        if (!isLive()) {
            return;
        }
        HashMap<String, Object> curMap = new HashMap<>();
        curMap.put(StringDecoder.decode(new byte[] {}, 23), status);
        curMap.put(StringDecoder.decode(new byte[] {}, 3), new Object[] { showCard });

        this.callback.apply(RequestBuilder.create().code(7).returns(Void.class).param(0, curMap).build());
    }

    @Override
    @Deprecated
    public int getStatusCode(AdModel model) {
        // Always 2, whatever the model.
        return 2;
    }

    @Override
    public int notifyAction(AdModel ad, com.bytedance.android.metrics.ActionType action, String from) {
        return -1;
    }

    @Override
    public boolean shouldOpenDirect() {
        return false;
    }

    // The live controller's own names for the live-room calls, and the calls that ask them.
    public String pluginVersion;

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    /**
     * Backs getLiveState; a value of 2 sends buildBundle to the link-opening branch and stops
     * requestAd from deferring.
     */
    public abstract int getShowType();

    public abstract JSONObject getExtra();

    public abstract void reportShow();

    /**
     * Backs isLive, which requestAd, sendMessage, onEvent and onStateChanged check before calling
     * the host.
     */
    public abstract boolean isReady();

    public abstract int getState();

    public abstract int loadAd(AdModel ad, LoadResultListener callback, String pageUrl);

    public abstract void setAdSession(com.bytedance.sdk.openadsdk.crash.TypeHolder session);

    @Override
    public int getLiveState() {
        return getShowType();
    }

    @Override
    public JSONObject getExtras() {
        return getExtra();
    }

    @Override
    public boolean isLive() {
        return isReady();
    }

    @Override
    public int getAdStatus() {
        return getState();
    }

    @Override
    public void setListener(com.bytedance.sdk.openadsdk.crash.TypeHolder holder) {
        setAdSession(holder);
    }

    @Override
    public int onPlayTime(AdModel ad) {
        if (this.callback == null) {
            return 0;
        }
        return parseAdId(ad) == 0 ? 1 : 0;
    }

    @Override
    public String getRoomId() {
        // Gives null if nothing was cached, if release ran, or if the soft reference was cleared.
        AdModel ad = cachedAd != null ? cachedAd.get() : null;
        return ad != null ? ad.getLiveRoomId() : null;
    }

    @Override
    public void release() {
        // Drops the cached ad, so getRoomId gives null until the next load or plugin check caches
        // one.
        cachedAd = null;
    }

    // Opens the live room that the schema names: 1 when it opened, 3 with no schema, 4 when nothing opens it.
    public int openLive(String schema) {
        if (TextUtils.isEmpty(schema)) {
            return 3;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(schema));
        return AdUtils.openIntent(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), intent, true) ? 1 : 4;
    }
}
