/*
 * Turns ad, video, image, render, landing and web events into requests for the SDK-wide event
 * handler held by the AdSdkManager singleton, and sends them. Most public methods fetch that
 * handler, return silently when it is null, fill a ParamMap and pass it as parameter 0 of a
 * RequestBuilder request whose numeric code selects the action. The click and ad-event paths meet
 * in dispatchReport, which gathers model, settings and landing data into one large code-23
 * request. handleLandingUri chains several reports and then posts the URI either at once or after
 * a download prompt's callback. createInterceptor and reportDeepLinkResult bridge deep-link
 * results to a registered listener and to EventReporter.
 */
package com.bytedance.sdk.openadsdk.core.feedback.tracking;

import app.util3.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager;
import com.bytedance.sdk.openadsdk.core.download.report.ReportCallback;
import com.bytedance.sdk.openadsdk.core.download.report.ReportInterceptor;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ActionCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultHandlerConfig;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.adapter.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.bridge.adapter.listener.EventListener2;
import com.ooo.ooOo.O.OO;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; every request it sends is built fresh, and no field is
 * shared between calls.
 */
public class AdStatsReporter {
    /**
     * Schedules the post through AdDownloadManager.runPostDownload instead of calling the handler
     * directly, so the request goes out whenever that runner executes the Runnable for this model.
     */
    private static void postEventAsync(final Map<String, Object> eventData, AdModel model) {
        AdDownloadManager.runPostDownload(new Runnable() {
            @Override
            public void run() {
                // The handler is looked up again inside run() because it is read when the task
                // executes, not when it was scheduled; if it is gone by then, the event is
                // dropped.
                if (AdSdkManager.getInstance().getEventHandler() != null) {
                    // Code 12 asks for a Boolean result, but the returned value is ignored here.
                    AdSdkManager.getInstance().getEventHandler().apply(com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(12).setResultType(Boolean.class).setParam(0, eventData).build());
                }
            }
        }, model);
    }

    /**
     * Public entry point for the same deferred post, also used as the prompt callback in
     * tryHandleWithDialog.
     */
    public static void postEvent(Map map, AdModel model) {
        postEventAsync(map, model);
    }

    /**
     * The latency argument ends up in dispatchReport's subType slot, and callType in its network
     * slot.
     */
    public static void reportAdEvent(String callType, String name, AdModel model, JSONObject jsonObject, int latency) {
        Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (eventHandler == null) {
            return;
        }
        // With no model, or with an empty callType, the short isAd path is taken, which sends only
        // latency and the flag and reads nothing from the model.
        if (model == null) {
            dispatchReport(true, eventHandler, name, model, jsonObject, callType, "", (String) null, latency);
        } else if (TextUtils.isEmpty(callType)) {
            dispatchReport(true, eventHandler, name, model, jsonObject, callType, "", (String) null, latency);
        } else {
            String creativeId = model.getCreativeId();
            // The tag is the creative id, unless that id is empty and extra info exists, in which
            // case the extra info's page URL is used; for example, an empty creative id with a
            // page URL present sends that page URL as the tag.
            dispatchReport(false, eventHandler, name, model, jsonObject, callType, "", TextUtils.isEmpty(creativeId) && model.getExtraInfo() != null ? model.getExtraInfo().getPageUrl() : creativeId, latency);
        }
    }

    /**
     * Sends skipFlag and duration as two Integer entries under code 30.
     */
    public static void reportDuration(int duration, int skipFlag) {
        Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (eventHandler == null) {
            return;
        }
        ParamMap<String, Integer> params = new ParamMap<String, Integer>();
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 43), Integer.valueOf(skipFlag)).add(OO.ooO0O0OO(new byte[]{}, 98), Integer.valueOf(duration));
        eventHandler.apply(RequestBuilder.create().setCode(30).setResultType(Void.class).setParam(0, params).build());
    }

    /**
     * Same shape as reportAdClick's callers expect: the subType is passed through untouched to
     * dispatchReport.
     */
    public static void reportAdClick(String type, AdModel model, JSONObject jsonObject, int subType) {
        Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (eventHandler == null) {
            return;
        }
        // A null model takes the short isAd path, and every string slot is null.
        if (model == null) {
            dispatchReport(true, eventHandler, type, model, jsonObject, (String) null, (String) null, (String) null, subType);
            return;
        }
        String network = "";
        String ost = "";
        String tag = "";
        // With no download info, network, ost and tag stay empty strings rather than null, so the
        // full request still carries all three entries.
        AppDownloadInfo appDownloadInfo = model.getAppDownloadInfo();
        if (appDownloadInfo != null) {
            network = appDownloadInfo.getDescription();
            ost = appDownloadInfo.getTitle();
            tag = appDownloadInfo.getAppName();
        }
        dispatchReport(false, eventHandler, type, model, jsonObject, network, ost, tag, subType);
    }

    /**
     * When isAd is true, the model is never dereferenced, which is what lets callers pass a null
     * model on that path.
     */
    private static void dispatchReport(boolean isAd, Function<SparseArray<Object>, Object> handler, String event, AdModel model, JSONObject extra, String network, String ost, String tag, int subType) {
        if (handler == null) {
            return;
        }
        // The short path sends only subType and the flag under the same code 23 as the full path.
        if (isAd) {
            ParamMap<String, Object> params = new ParamMap<String, Object>();
            params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 248), Integer.valueOf(subType));
            params.add(OO.ooO0O0OO(new byte[]{}, 0), Boolean.valueOf(isAd));
            handler.apply(RequestBuilder.create().setCode(23).setResultType(Void.class).setParam(0, params).build());
            return;
        }
        // Any failure while building the payload is swallowed, so adJson may be empty but the
        // request is still sent.
        final JSONObject adJson = new JSONObject();
        try {
            EventPayload eventPayload = EventPayload.create().withTag(event).withExtra(extra).withAdModel(model);
            adJson.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 208), eventPayload.build());
        } catch (Exception e) {
        }
        // The cast to long drops the fraction toward zero; for example, a duration of 12.9 is sent
        // as 12.
        long duration = (long) Double.valueOf(model.getDuration()).doubleValue();
        String videoUrl = null;
        if (model.getVideoInfo() != null) {
            videoUrl = AdVideoInfo.getVideoUrl(model);
        }
        // Both flags come from the same isLoaded() call, so msgAd is always the negation of
        // isMultiProcess.
        boolean isMultiProcess = AdSdkManager.getInstance().isLoaded();
        boolean msgAd = !AdSdkManager.getInstance().isLoaded();
        final String mHdAdInfoType = model.getRequestId();
        final JSONObject config = AdDownloadManager.getSettingsJson();
        final JSONObject extraShowValue = new JSONObject();
        try {
            // Any stored value other than 1 is normalised to 0; for example, 2 or a missing key
            // both give 0.
            int enable = config.optInt(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 246), 0);
            if (enable != 1) {
                enable = 0;
            }
            // Non-legacy SDK versions get the delay under four extra keys; the entry after this
            // block is written for every version.
            int delay = AdConfig2.getDelayMs(model);
            if (!SdkVersion.isLegacy()) {
                extraShowValue.put(OO.ooO0O0OO(new byte[]{}, 144), delay);
                extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 70), delay);
                extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 146), delay);
                extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 236), delay);
            }
            extraShowValue.put(OO.ooO0O0OO(new byte[]{}, 236), delay);
            // A delay of exactly 1 has a side effect: a code-31 visibility report is sent before
            // this method's own code-23 request, and a settings string with a built-in default is
            // added.
            if (delay == 1) {
                reportVisibility(true, subType);
                String value = config.optString(OO.ooO0O0OO(new byte[]{}, 97), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 58));
                extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 75), value);
            }
            extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 253), enable);
            extraShowValue.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 213), AdConfig2.getBatchSize(model));
        } catch (JSONException e2) {
        }
        String landingPage = "";
        String deeplink = "";
        String fallbackUrl = "";
        // The fallback URL depends on the landing type: type 2 for a model that isn't special
        // gives an empty string, type 1 uses the landing info's deep-link URL, and any other type
        // uses the model's own fallback URL.
        if (model.getLandingPageInfo() != null) {
            landingPage = model.getLandingPageInfo().getLandingUrl();
            deeplink = model.getLandingSource();
            if (model.getLandingPageInfo().getLandingType() == 2 && !AdModel.isSpecialType(model)) {
                fallbackUrl = "";
            } else if (model.getLandingPageInfo().getLandingType() == 1) {
                fallbackUrl = model.getLandingPageInfo().getDeepLinkUrl();
            } else {
                fallbackUrl = model.getFallbackUrl();
            }
        } else {
            fallbackUrl = model.getFallbackUrl();
        }
        ParamMap<String, Object> paramsMap = new ParamMap<String, Object>();
        // Collects every value gathered above, plus the SDK info and the multi-process flag, into
        // one map; the leading entry is always false.
        paramsMap.add(OO.ooO0O0OO(new byte[]{}, 55), false).add(OO.ooO0O0OO(new byte[]{}, 93), Long.valueOf(duration)).add(OO.ooO0O0OO(new byte[]{}, 166), videoUrl).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 9), Boolean.valueOf(isMultiProcess)).add(OO.ooO0O0OO(new byte[]{}, 141), Boolean.valueOf(msgAd)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 65), mHdAdInfoType).add(OO.ooO0O0OO(new byte[]{}, 72), adJson).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 53), extraShowValue).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 0), AdSdkManager.getInstance().getSdkInfo()).add(OO.ooO0O0OO(new byte[]{}, 212), ost).add(OO.ooO0O0OO(new byte[]{}, 160), network).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 240), tag).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 253), Boolean.valueOf(MultiProcessHelper.isMultiProcess())).add(OO.ooO0O0OO(new byte[]{}, 160), landingPage).add(OO.ooO0O0OO(new byte[]{}, 40), deeplink).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 23), Integer.valueOf(subType)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 235), fallbackUrl);
        handler.apply(RequestBuilder.create().setCode(23).setResultType(Void.class).setParam(0, paramsMap).build());
    }

    /**
     * enableMultiClick only affects the second numeric value; it is not itself sent.
     */
    public static void reportVideoState(AdModel model, int subType, boolean enableMultiClick) {
        Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (eventHandler == null) {
            return;
        }
        // The model may be null here; it is handed to both AdConfig2 getters as it is.
        int timeout = AdConfig2.getConfigVersion(model);
        int timeout2 = AdConfig2.getCacheStrategy(model);
        // A non-empty playable URL, or enableMultiClick set to true, forces the second value to 2
        // whatever the cache strategy returned.
        if (model != null && (!TextUtils.isEmpty(model.getPlayableUrl()) || enableMultiClick)) {
            timeout2 = 2;
        }
        boolean visible = false;
        boolean isClick = false;
        boolean enableMultiClick2 = false;
        // visible marks only that event info exists; isClick takes isVisible() and
        // enableMultiClick2 takes isClicked(), and all three stay false when the model or its
        // event info is null.
        if (model != null && model.getEventInfo() != null) {
            visible = true;
            isClick = model.getEventInfo().isVisible();
            enableMultiClick2 = model.getEventInfo().isClicked();
        }
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 58), Integer.valueOf(timeout)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 165), Integer.valueOf(timeout2)).add(OO.ooO0O0OO(new byte[]{}, 98), Boolean.valueOf(visible)).add(OO.ooO0O0OO(new byte[]{}, 205), Integer.valueOf(subType)).add(OO.ooO0O0OO(new byte[]{}, 66), Boolean.valueOf(isClick)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 215), Boolean.valueOf(enableMultiClick2));
        eventHandler.apply(RequestBuilder.create().setCode(25).setResultType(Void.class).setParam(0, params).build());
    }

    /**
     * Sends total time before play position as two Integer entries under code 26.
     */
    public static void reportVideoProgress(int playPosition, int totalTime) {
        Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (eventHandler == null) {
            return;
        }
        ParamMap<String, Object> paramsMap = new ParamMap<String, Object>();
        paramsMap.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 52), Integer.valueOf(totalTime)).add(OO.ooO0O0OO(new byte[]{}, 129), Integer.valueOf(playPosition));
        eventHandler.apply(RequestBuilder.create().setCode(26).setResultType(Void.class).setParam(0, paramsMap).build());
    }

    /**
     * Code 31; also called from dispatchReport when the configured delay equals 1.
     */
    public static void reportVisibility(boolean result, int source) {
        Function<SparseArray<Object>, Object> handler = AdSdkManager.getInstance().getEventHandler();
        if (handler == null) {
            return;
        }
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 110), Integer.valueOf(source)).add(OO.ooO0O0OO(new byte[]{}, 239), Boolean.valueOf(result));
        handler.apply(RequestBuilder.create().setCode(31).setResultType(Void.class).setParam(0, params).build());
    }

    /**
     * Unlike the other methods, the handler is supplied by the caller, and a result is returned.
     */
    public static int queryIntValue(Function<SparseArray<Object>, Object> handler, int configType) {
        if (handler == null) {
            // 0 is returned both when no handler is given and when the handler returns null, so
            // callers cannot tell these cases apart from a real 0.
            return 0;
        }
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 104), Integer.valueOf(configType));
        Object result = handler.apply(RequestBuilder.create().setCode(27).setResultType(Integer.class).setParam(0, params).build());
        if (result != null) {
            // The handler's result is cast to Integer, matching the Integer result type requested
            // with code 27.
            return ((Integer) result).intValue();
        }
        return 0;
    }

    public static void reportRenderResult(boolean isRenderSuccess, ReportInterceptor reportInterceptor, int stepCode) {
        // The whole body is inside a catch of Throwable, so any failure in building or sending the
        // code-28 request is logged and never reaches the caller.
        try {
            Function<SparseArray<Object>, Object> eventHandler = AdSdkManager.getInstance().getEventHandler();
            if (eventHandler == null) {
                return;
            }
            ParamMap<String, Object> params = new ParamMap<String, Object>();
            // The interceptor is converted with AdSdkFlagUtils.toParamValue before it is added,
            // just as in reportSplashEvent and putAdInfo.
            params.add(OO.ooO0O0OO(new byte[]{}, 164), Boolean.valueOf(isRenderSuccess)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 39), Integer.valueOf(stepCode)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 169), AdSdkFlagUtils.toParamValue(reportInterceptor));
            eventHandler.apply(RequestBuilder.create().setCode(28).setResultType(Void.class).setParam(0, params).build());
        } catch (Throwable t) {
            LogUtils2.error(OO.ooO0O0OO(new byte[]{}, 137), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 213), t);
        }
    }

    /**
     * Same shape as reportRenderResult under code 154, but without the catch, so exceptions do
     * propagate.
     */
    public static void reportSplashEvent(ReportInterceptor reportInterceptor, int stepCode) {
        Function<SparseArray<Object>, Object> handler = AdSdkManager.getInstance().getEventHandler();
        if (handler == null) {
            return;
        }
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 111), Integer.valueOf(stepCode));
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 93), AdSdkFlagUtils.toParamValue(reportInterceptor));
        handler.apply(RequestBuilder.create().setCode(154).setResultType(Void.class).setParam(0, params).build());
    }

    /**
     * The name argument is not placed in the request; the other values and the bitmap are.
     */
    public static void reportImageLoad(String tag, String name, String value, String status, int duration, int result, Bitmap bitmap, String errorCode, String gifUrl, String url) {
        Function<SparseArray<Object>, Object> handler = AdSdkManager.getInstance().getEventHandler();
        if (handler == null) {
            return;
        }
        boolean isGif = true;
        // isGif ends up true only when the device API level is 31 or higher and the context's
        // target version is above 0; for example, API 30 gives false, and API 33 with target 0
        // also gives false.
        boolean isDeviceAboveU = Build.VERSION.SDK_INT >= 31;
        boolean isSmallWindow = !isDeviceAboveU || SdkContext.getInstance().getTargetVersion() <= 0;
        boolean hasVideo = isSmallWindow;
        if (hasVideo) {
            isGif = false;
        }
        ParamMap<String, Object> paramsMap = new ParamMap<String, Object>();
        paramsMap.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 14), tag).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 4), bitmap).add(OO.ooO0O0OO(new byte[]{}, 179), status).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 130), Integer.valueOf(result)).add(OO.ooO0O0OO(new byte[]{}, 27), Boolean.valueOf(isGif)).add(OO.ooO0O0OO(new byte[]{}, 141), errorCode).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 10), gifUrl).add(OO.ooO0O0OO(new byte[]{}, 204), url).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 65), value).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 232), Integer.valueOf(duration));
        handler.apply(RequestBuilder.create().setCode(160).setResultType(Void.class).setParam(0, paramsMap).build());
    }

    /**
     * Returns an interceptor only when every condition holds; in all other cases it returns null.
     */
    public static ReportInterceptor createInterceptor(AdModel model, final boolean isSpotifyIntegrated) {
        if (model == null) {
            return null;
        }
        String cacheKey = model.getCacheKey();
        // A non-empty cache key and version code 6400 or above are both required before the
        // listener lookup; failing this returns null without logging.
        if (!TextUtils.isEmpty(cacheKey) && SdkVersion.versionCode >= 6400) {
            final String landingUrl = model.getPageTitle();
            final String deepLink = model.getPageSource();
            // The cache key selects the EventListener2 registered with ServiceLocator.
            final EventListener2 eventListener = ServiceLocator.getService(cacheKey, EventListener2.class);
            // The listener must exist, the playable URL must be non-empty and the material type
            // must be 1; otherwise the warning below is logged and null is returned.
            if (eventListener != null && !TextUtils.isEmpty(model.getPlayableUrl()) && model.getMaterialInfo().getMaterialType() == 1) {
                // Forwards the event to the registered listener and reports the launch result
                ReportInterceptor interceptor = new ReportInterceptor() {
                    @Override
                    public Map<String, Object> intercept(Map<String, Object> eventData) {
                        if (eventData != null) {
                            // When the boolean argument is false, a false entry is written into
                            // the caller's map before the value is read, so the listener sees that
                            // change.
                            if (!isSpotifyIntegrated) {
                                eventData.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 170), false);
                            }
                            Object result = eventData.get(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 151));
                            // The listener is called with event 100 before the deep-link result is
                            // reported, and both receive the same map.
                            eventListener.onEvent(100, eventData);
                            AdStatsReporter.reportDeepLinkResult(eventData, result, landingUrl, deepLink);
                        } else {
                            // A null map is still reported, with false for both values.
                            EventReporter.getInstance().reportObjects(false, false, OO.ooO0O0OO(new byte[]{}, 229), landingUrl, deepLink);
                        }
                        // The same map object is returned, including any entry added above.
                        return eventData;
                    }
                };
                return interceptor;
            }
            LogUtils2.warn(OO.ooO0O0OO(new byte[]{}, 227), OO.ooO0O0OO(new byte[]{}, 204));
        }
        return null;
    }

    /**
     * An empty or null URL is false; a URL with either of the two prefixes returns whatever
     * RomInfo.isQClassPresent() reports; any other URL is false.
     */
    public static boolean isDeepLink(String landingUrl) {
        if (TextUtils.isEmpty(landingUrl)) {
            return false;
        }
        if (landingUrl.startsWith(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 22)) || landingUrl.startsWith(OO.ooO0O0OO(new byte[]{}, 223))) {
            return RomInfo.isQClassPresent();
        }
        return false;
    }

    /**
     * Returns false only when there is no handler or no model; in every other case it returns
     * true, whether the event is posted now or deferred to a prompt.
     */
    public static boolean handleLandingUri(Uri uri, AdModel model, Context context, String callType, int subType) {
        if (AdSdkManager.getInstance().getEventHandler() == null || model == null) {
            return false;
        }
        // The click, video state and custom event are reported in this order before the URI is
        // posted, using the same callType and subType.
        reportAdClick(callType, model, (JSONObject) null, subType);
        reportVideoState(model, subType, false);
        reportCustomEvent(callType, subType);
        final ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO.ooO0O0OO(new byte[]{}, 51), Integer.valueOf(subType));
        params.add(OO.ooO0O0OO(new byte[]{}, 48), uri);
        final AdModel adModel = model;
        // The controller is given a DefaultHandlerConfig before it is asked whether to show a
        // prompt.
        DownloadPromptController dialogManager = new DownloadPromptController(context, model);
        dialogManager.attachHandler(new DefaultHandlerConfig());
        // When a prompt is shown, the URI post happens only if its callback runs; otherwise it is
        // posted at once through the deferred runner.
        if (tryHandleWithDialog(adModel, callType, params.toMap(), dialogManager)) {
            return true;
        }
        postEventAsync(params.toMap(), adModel);
        return true;
    }

    /**
     * shouldShow is called with false; true is returned only when the prompt has been started, and
     * the post is then left to the callback.
     */
    private static boolean tryHandleWithDialog(final AdModel adModel, String type, final Map<String, Object> params, DownloadPromptController dialogManager) {
        if (dialogManager.shouldShow(false)) {
            dialogManager.showPrompt(type, new ActionCallback() {
                @Override
                public void execute() {
                    AdStatsReporter.postEvent(params, adModel);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * eventData is read at once, so it must be non-null; the interceptor only calls this with a
     * non-null map.
     */
    public static void reportDeepLinkResult(Map<String, Object> eventData, Object launchFlag, String deepLinkUrl, String deepLink) {
        Object method = eventData.get(OO.ooO0O0OO(new byte[]{}, 18));
        // With the looked-up value present, it is reported with launchFlag under one label;
        // without it, false and false are reported under another.
        if (method != null) {
            EventReporter.getInstance().reportObjects(launchFlag, method, OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 142), deepLinkUrl, deepLink);
        } else {
            EventReporter.getInstance().reportObjects(false, false, OO.ooO0O0OO(new byte[]{}, 164), deepLinkUrl, deepLink);
        }
    }

    /**
     * Sends type under two keys, the level, and a fixed set of constant values under code 29, the
     * same code reportWebEvent uses.
     */
    public static void reportCustomEvent(String type, int level) {
        Function<SparseArray<Object>, Object> handler = AdSdkManager.getInstance().getEventHandler();
        if (handler == null) {
            return;
        }
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.add(OO.ooO0O0OO(new byte[]{}, 81), type);
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 194), type);
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 149), Integer.valueOf(level));
        params.add(OO.ooO0O0OO(new byte[]{}, 242), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 47));
        params.add(OO.ooO0O0OO(new byte[]{}, 134), OO.ooO0O0OO(new byte[]{}, 111));
        params.add(OO.ooO0O0OO(new byte[]{}, 39), OO.ooO0O0OO(new byte[]{}, 141));
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 190), OO.ooO0O0OO(new byte[]{}, 24));
        params.add(OO.ooO0O0OO(new byte[]{}, 98), OO.ooO0O0OO(new byte[]{}, 229));
        params.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 80), true);
        params.add(OO.ooO0O0OO(new byte[]{}, 213), false);
        handler.apply(RequestBuilder.create().setCode(29).setResultType(Void.class).setParam(0, params).build());
    }

    public static void reportWebEvent(String label, String eventType, JSONObject obj, int subType) {
        Function<SparseArray<Object>, Object> handler = AdSdkManager.getInstance().getEventHandler();
        if (handler == null) {
            return;
        }
        // A null JSON object sends nothing, even when a handler exists.
        if (obj != null) {
            ParamMap<String, Object> paramsMap = new ParamMap<String, Object>();
            paramsMap.add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 105), label).add(OO.ooO0O0OO(new byte[]{}, 40), eventType).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 90), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 114)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 187), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 33)).add(OO.ooO0O0OO(new byte[]{}, 61), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 111)).add(OO.ooO0O0OO(new byte[]{}, 46), OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 3)).add(OO.ooO0O0OO(new byte[]{}, 8), OO.ooO0O0OO(new byte[]{}, 15)).add(OO.ooO0O0OO(new byte[]{}, 146), true).add(OO.ooO0O0OO(new byte[]{}, 239), Integer.valueOf(subType)).add(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 0), false).add(OO.ooO0O0OO(new byte[]{}, 223), obj);
            handler.apply(RequestBuilder.create().setCode(29).setResultType(Void.class).setParam(0, paramsMap).build());
        }
    }

    /**
     * Requires version code 4400 or above and non-null params and adInfo; otherwise the map is
     * left untouched.
     */
    public static void putAdInfo(Map<String, Object> params, ReportCallback adInfo) {
        if (SdkVersion.versionCode >= 4400 && params != null && adInfo != null) {
            // If the entry checked here is already set, nothing is written, so an earlier value is
            // kept.
            if (params.get(OO.ooO0O0OO(new byte[]{}, 12)) != null) {
                return;
            }
            params.put(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(new byte[]{}, 95), AdSdkFlagUtils.toParamValue(adInfo));
        }
    }
}
