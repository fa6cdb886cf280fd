/*
 * Handles a deep-link click step in a chain of link interceptors and hands off to the next
 * interceptor when it cannot complete. intercept first tries a per-ad extra config item chosen by
 * adKey, which opens either a video landing page or a URL. If that gives no true result, it tries
 * the fallback link's URL through handleUrl. handleUrl builds an intent and may add credential
 * parameters to the URL. openIntent then launches it and reports success or failure through
 * AdEventReporter, StatsReporter and the bridge function. Every branch records its steps in one
 * JSONObject, which is sent to EventReporter once the outcome is known.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.strings.runtime.decoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.AdCredentials;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfigMap;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.device2.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.interaction.click.chain.landing.VideoLandingHandler;
import com.bytedance.sdk.openadsdk.core.settings3.SettingsManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.interaction.click.chain.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoController;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configure with the setters before calling intercept, since every branch reads silent,
 * webFallback, sendAdEvent and adKey when it runs.
 */
public class DeepLinkHandler implements LinkInterceptor {

    private final AdModel adInfo;

    private final Context context;

    /**
     * Key into ExtraConfigMap for this ad; when null or empty, handleDeepLink returns null and
     * intercept goes straight to the fallback path.
     */
    private String adKey;

    /**
     * May be null; getFallbackModel then supplies an empty AdLinkInfo, whose URL is what intercept
     * tests for emptiness.
     */
    private AdLinkInfo fallbackModel;

    /**
     * Read once in the constructor, so a later change to the manager's bridge function is not seen
     * by this instance.
     */
    private Function<SparseArray<Object>, Object> bridgeFunction;

    private com.bytedance.sdk.openadsdk.core.download.web.WebInterceptCallback interceptCallback;

    /**
     * Receives the click when this handler gives up; a null value makes those branches return
     * false.
     */
    private LinkInterceptor nextHandler;

    private final String logTag;

    private VideoController videoController;
    /**
     * When true, reportLandingResult stops before its final error event, but the events above that
     * point are still sent.
     */
    private boolean silent;
    private boolean sendAdEvent = false;
    private boolean webFallback = false;
    /**
     * Set only when the bridge call in reportLandingResult returns false; after that, later
     * failures neither call the bridge nor put the common params again.
     */
    private boolean fallbackTried;

    public void setSilent(boolean z) {
        silent = z;
    }

    public void setWebFallback(boolean z) {
        webFallback = z;
    }

    public DeepLinkHandler(LinkInterceptor handler, AdModel adInfo, String logTag, AdLinkInfo fallbackModel, Context context) {
        this.nextHandler = handler;
        this.adInfo = adInfo;
        this.logTag = logTag;
        this.context = context;
        this.fallbackModel = fallbackModel;
        this.bridgeFunction = AdSdkManager.getInstance().getBridgeFunction();
    }

    /**
     * Returns the input unchanged unless the URL is non-empty, the ad allows it and credentials
     * exist. In that case the app id and secret are merged into the parsed query parameters and
     * the URL is rebuilt. Any exception during the rewrite also returns the original string, and
     * the recorder flag is set only after the rebuild succeeds.
     */
    private String appendAuthParams(String str) {
        if (TextUtils.isEmpty(str) || adInfo == null) {
            return str;
        }
        boolean enable = VideoPlayConfig.isEnabled(adInfo);
        if (!enable) {
            return str;
        }
        AdCredentials credentials = adInfo.getCredentials();
        if (credentials == null) {
            return str;
        }

        try {
            String appId = credentials.getAppId();
            String appSecret = credentials.getAppSecret();
            Map<String, String> urlParams = UrlParamUtils.parseParams(str);
            urlParams.put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 181), appId);
            urlParams.put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 69), appSecret);
            String newUrl = UrlParamUtils.buildParamUrl(str, urlParams);
            AdStatsRecorder.getInstance().putBoolean(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 24), true);
            return newUrl;
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Uses the config value under adKey as the landing page's extras and passes the current
     * videoController, so call setVideoController first if playback state should carry over; the
     * result is whatever launchPage reports.
     */
    private boolean openVideoLanding() {
        String item = ExtraConfigMap.getValue(adInfo, adKey);

        VideoLandingHandler landingHandler = new VideoLandingHandler(adInfo, context, logTag, AdUtils.parseAdType(logTag));
        landingHandler.setPreferScroll(true);
        landingHandler.setExtras(item);
        landingHandler.setVideoController(videoController);
        boolean open = landingHandler.launchPage(new HashMap<String, Object>());
        return open;
    }

    public void setVideoController(VideoController controller) {
        this.videoController = controller;
    }

    public void setSendAdEvent(boolean sendAdEvent) {
        this.sendAdEvent = sendAdEvent;
    }

    public void setInterceptCallback(com.bytedance.sdk.openadsdk.core.download.web.WebInterceptCallback callback) {
        this.interceptCallback = callback;
    }

    public void setAdKey(String str) {
        this.adKey = str;
    }

    /**
     * Never returns null: a missing model becomes a fresh AdLinkInfo, so callers see an empty URL
     * instead of a null object.
     */
    private AdLinkInfo getFallbackModel() {
        AdLinkInfo info = fallbackModel;

        if (info == null) {
            return new AdLinkInfo();
        }
        return info;
    }

    public String getUrlScheme(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Uri url = Uri.parse(str);
        if (url == null) {
            return "";
        }
        String scheme = url.getScheme();
        return TextUtils.isEmpty(scheme) ? "" : url.getScheme().toLowerCase(Locale.US);
    }

    /**
     * Returns null when the URL is empty or when the permission path finds no activity to take the
     * intent; otherwise it returns the result of openIntent. The info object collects the flags
     * from each step for the report made in intercept.
     */
    public Boolean handleUrl(Map<String, Object> map, String str, JSONObject info) {
        String authUrl = appendAuthParams(str);
        if (TextUtils.isEmpty(authUrl)) {
            return null;
        }
        // Resets the shared param key before each launch attempt.
        AdLinkInfo.setParamKey(null);
        Uri uri = Uri.parse(authUrl);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 14));
        intent.setData(uri);

        if (sendAdEvent) {
            AdEventReporter.sendStringExtraEvent(
                    adInfo, logTag, StringDecoder.decode(new byte[]{}, 191), getUrlScheme(authUrl)
                    );
        }

        // The permission result decides the path: true means the intent is first checked with
        // AdUtils.openIntent, false means it is launched directly after the scheme and deep-link
        // facts are recorded.
        boolean checkStoragePermission = AdUtils.checkStoragePermission(context);
        try {
            info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 59), sendAdEvent);
            info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 40), checkStoragePermission);
        } catch (Exception e) {
        }

        if (checkStoragePermission) {
            boolean dl = AdUtils.openIntent(context, intent);
            try {
                info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 223), dl);
            } catch (Exception e) {
            }
            if (dl) {
                // Passes true as the fallback flag, which reaches reportLandingResult if the
                // launch later fails.
                Boolean open = openIntent(map, intent, true, info);
                return open;
            } else {
                // No target for the intent: this reports a landing result with the flag true and
                // playable status 1, and returns null so intercept treats it as not opened.
                reportLandingResult(map, true, null);
                reportPlayable(1);
                return null;
            }
        }

        try {
            // These diagnostic fields are best effort; any Throwable here is ignored so the launch
            // below still happens.
            info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 226), com.bytedance.sdk.openadsdk.core.live.guard.SchemeChecker.isSupportedScheme(authUrl));

            String deepLink = AdUtils.getDeepLink(adInfo);
            if (deepLink != null && deepLink.length() > 0) {
                info.putOpt(StringDecoder.decode(new byte[]{}, 55), AdUtils.hasSuperUserApp(deepLink));
            }
            info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 247), deepLink);
        } catch (Throwable ignored) {
        }
        // Same launch as the permission path, but with the fallback flag false, so a failure in
        // reportLandingResult takes its not-success branches.
        return openIntent(map, intent, false, info);
    }

    /**
     * These static helpers expose the private state and methods to code that holds an instance;
     * the launch callbacks in openIntent call through them.
     */
    public static String getLogTag(DeepLinkHandler link) {
        return link.logTag;
    }

    public static AdModel getAdInfo(DeepLinkHandler link) {
        return link.adInfo;
    }

    public static Context getContext(DeepLinkHandler link) {
        return link.context;
    }

    public static void sendPlayableStatus(DeepLinkHandler link, int playable) {
        link.reportPlayable(playable);
    }

    public static void reportFallbackResultFor(DeepLinkHandler link, Map<String, Object> map, boolean fallback, Throwable throwable) {
        link.reportLandingResult(map, fallback, throwable);
    }

    public static boolean isSendAdEvent(DeepLinkHandler link) {
        return link.sendAdEvent;
    }

    public static void triggerDownloadDialog(DeepLinkHandler link, Intent intent) {
        link.showDownloadDialog(intent);
    }

    /**
     * Does nothing if the ad, context or intent is null. The developer label is a prefix plus the
     * material's developer name when that name is non-empty, or a default label otherwise.
     */
    private void showDownloadDialog(final Intent intent) {
        if (adInfo == null || context == null || intent == null) {
            return;
        }

        String brand = "";
        String appName = "";
        String developer = "";

        if (adInfo.getMaterial() != null && adInfo.getMaterial().getDeveloperName() != null) {
            brand = adInfo.getMaterial().getDeveloperName().toString();
        }

        if (!TextUtils.isEmpty(brand)) {
            developer = StringDecoder.decode(new byte[]{}, 106)
                    .concat(String.valueOf(brand));
        } else {
            developer = StringDecoder.decode(new byte[]{}, 140);
        }
        appName = adInfo.getAppName();
        ClickHandler.showDialog(
                context,
                appName,
                brand,
                developer,
                StringDecoder.decode(new byte[]{
                }, 216),
                com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 112),
                new ClickHandler.DialogCallback() {
                    // Only the yes button acts: it records common params, then relaunches the same
                    // intent and reports success or failure. No and cancel leave the dialog closed
                    // without any event.
                    @Override
                    public void onDialogBtnYes() {
                        Map<String, Object> mapDow = new HashMap<>();
                        mapDow.put(StringDecoder.decode(new byte[]{}, 245), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 47));
                        com.bytedance.sdk.openadsdk.core.report.AdEventReporter.putCommonParams(adInfo, logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 169), mapDow);
                        IntentLauncher.launch(context, intent, new IntentLauncher.Callback() {
                            @Override
                            public void onSuccess() {
                                StatsReporter.getInstance().reportAsync(adInfo, logTag, false);
                                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, StringDecoder.decode(new byte[]{}, 71), null);
                            }

                            @Override
                            public void onFailure(Throwable th) {
                                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 189), th);

                            }
                        }, TextUtils.equals(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 137)));
                    }

                    @Override
                    public void onDialogBtnNo() {
                    }

                    @Override
                    public void onDialogCancel() {
                    }
                }
        );
    }

    /**
     * Records adKey before any checks, so the report shows which key was tried even when the key
     * is empty. Returns null if there is no key or no config item. Config type 1 opens the video
     * landing page; any other type treats the value as a URL and passes it to handleUrl with a
     * fresh empty map.
     */
    private Boolean handleDeepLink(JSONObject info) {
        try {
            info.putOpt(StringDecoder.decode(new byte[]{}, 0), adKey);
        } catch (JSONException ignored) {
        }

        if (TextUtils.isEmpty(adKey)) {
            return null;
        }

        if (!ExtraConfigMap.hasItem(this.adInfo, this.adKey)) {
            return null;
        }

        Boolean openInternal;
        int type = ExtraConfigMap.getType(adInfo, adKey);
        if (type == 1) {
            openInternal = openVideoLanding();
        } else {
            String url = ExtraConfigMap.getValue(adInfo, adKey);
            openInternal = handleUrl(new HashMap<String, Object>(), url, info);
        }
        try {
            info.putOpt(StringDecoder.decode(new byte[]{},230), type);
            info.putOpt(StringDecoder.decode(new byte[]{},62), openInternal);
        } catch (JSONException ignored) {
        }
        return openInternal;
    }

    /**
     * Adds launch flags and arms the resume listener before launching, so a quick return to the
     * app can offer the download dialog. With webFallback it first asks the bridge to handle the
     * jump and puts the common params only when the bridge declines; without webFallback the
     * common params are always put.
     */
    private Boolean openIntent(final Map<String, Object> map, final Intent intent, final boolean isFallback, JSONObject info) {
        com.bytedance.sdk.openadsdk.core.device2.AdUtils.addIntentFlags(intent);
        deferOpen(intent);
        Map<String, Object> map3 = new HashMap<>();
        map3.put(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 255));
        if (webFallback) {
            boolean jump = callBridge(logTag, StringDecoder.decode(new byte[]{}, 251), adInfo, map);
            if (!jump) {
                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.putCommonParams(adInfo, logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 75), map3);
            }
            try {
                info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 47), jump);
            } catch (JSONException e) {
            }
        } else {
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.putCommonParams(adInfo, logTag, StringDecoder.decode(new byte[]{}, 156), map3);
        }
        // An AtomicBoolean lets the anonymous callback write the result that this method returns.
        final AtomicBoolean result = new AtomicBoolean(false);
        boolean directJump = TextUtils.equals(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 15), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 43));
        IntentLauncher.launch(context, intent, new IntentLauncher.Callback() {
            @Override
            public void onSuccess() {
                // Success events depend on sendAdEvent: two events when it is true, one when it is
                // false. Either way the async stats and playable status 0 follow.
                result.set(true);
                if (sendAdEvent) {
                    com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 26), null);
                    com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, StringDecoder.decode(new byte[]{}, 236), null);
                } else {
                    com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, StringDecoder.decode(new byte[]{}, 132), null);
                }
                StatsReporter.getInstance().reportAsync(adInfo, logTag, isSendAdEvent(DeepLinkHandler.this));
                sendPlayableStatus(DeepLinkHandler.this, 0);
            }

            @Override
            public void onFailure(Throwable th) {
                result.set(false);
                // Failure goes through reportLandingResult with the caller's fallback flag and
                // sets playable status 3.
                reportFallbackResultFor(DeepLinkHandler.this, map,isFallback, th);
                sendPlayableStatus(DeepLinkHandler.this, 3);
            }
        }, directJump);
        // Returns the flag as it stands when launch returns, so it is true only if onSuccess has
        // already run by then.
        return result.get();
    }

    /**
     * Sends the video event only for ads whose play type is 1; other ads and a null ad send
     * nothing.
     */
    private void reportPlayable(int playable) {
        if (adInfo != null && adInfo.getPlayType() == 1) {
            AdEventReporter.reportVideoEvent(adInfo, logTag, 1, 1, playable, SdkVersion.getVersion());
        }
    }

    /**
     * Despite its name, success receives the fallback flag from handleUrl. With webFallback, a
     * false flag adds one blank event, and the bridge is asked to handle the fallback until it
     * declines once. Without webFallback the common params are always put. The error event is
     * skipped when silent, and its name changes only when both webFallback and sendAdEvent are
     * set.
     */
    private void reportLandingResult(Map<String, Object> map, boolean success, Throwable th) {
        if (webFallback && !success) {
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendBlankEvent(adInfo, logTag, StringDecoder.decode(new byte[]{}, 117));
        }
        if (webFallback) {
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendBlankEvent(adInfo, logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 80));
            if (!fallbackTried && !callBridge(logTag, com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 63), adInfo, map)) {
                fallbackTried = true;
                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.putCommonParams(adInfo, logTag, StringDecoder.decode(new byte[]{}, 67), null);
            }
        } else {
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.putCommonParams(adInfo, logTag, StringDecoder.decode(new byte[]{}, 67), null);
        }
        if (silent) {
            return;
        }
        String event = StringDecoder.decode(new byte[]{}, 176);
        if (webFallback && sendAdEvent) {
            event = com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 90);
        }
        com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportError(adInfo, logTag, event, th);
    }

    /**
     * Returns false with no bridge function. Otherwise it sends a type-2 request whose single
     * param map holds the tag, the event name, the ad type and the ad as JSON, and returns true
     * only when the bridge returns a non-null true.
     */
    private boolean callBridge(String str, String str2, AdModel adInfo, Map<String, Object> map) {
        if (bridgeFunction == null) {
            return false;
        }
        int adType = AdLoader.getAdType(map);
        ParamMap params = new ParamMap<>().put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 60), str).put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 75), str2).put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 202), adType).put(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 109), adInfo.toJson().toString());
        Object result = bridgeFunction.apply(RequestBuilder.builder().setType(2).setResultClass(Boolean.class).addParam(0, params).build());

        if (result != null && (Boolean) result) {
            return true;
        }
        return false;
    }

    /**
     * The start time is taken first so the resume window is measured from when the open was
     * requested. For an ad whose link has priority 2, is disabled and has the recorder flag set,
     * the download starts instead and no listener is set. Ads that are not deep-link type, or a
     * missing tracker, also leave no listener.
     */
    public void deferOpen(Intent intent) {
        final long startTime = System.currentTimeMillis();
        if (adInfo == null || intent == null || context == null) {
            return;
        }

        AdLinkInfo linkInfo = this.adInfo.getLinkInfo();
        if (
                linkInfo != null
                        && linkInfo.getPriority() == 2
                        && !linkInfo.isEnabled()
                        && AdStatsRecorder.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, 74), false)
        ) {
            AdDownloadHelper.startDownload(adInfo, logTag);
            return;
        }

        if (!adInfo.isDeepLinkType()) {
            return;
        }

        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if(tracker == null) {
            return;
        }
        tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                // If the user returns within 3000 ms, for example after 2500 ms, the download
                // dialog is shown; after 3500 ms it is not. The listener is cleared in both cases,
                // so it fires at most once.
                long delay = System.currentTimeMillis() - startTime;
                if (delay <= 3000) {
                    DeepLinkHandler.triggerDownloadDialog(DeepLinkHandler.this, intent);
                }
                if (tracker != null) {
                    tracker.clearResumeListener();
                }
            }
        });
    }

    @Override
    public boolean intercept(Map<String, Object> extra) {
        // Collects the diagnostic fields of whichever branch runs, so one report describes the
        // whole path.
        JSONObject info = new JSONObject();

        // 记录处理分支，对应的事件在 try 之外上报
        int outcome;
        boolean result = false;
        try {
            Boolean handle = handleDeepLink(info);
            // Outcome 0: the config item opened, and the method returns true.
            if (handle != null && handle) {
                try {
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 4), true);
                } catch (Exception ignored) {
                }
                outcome = 0;
            } else {
                AdLinkInfo fallback = getFallbackModel();
                if (fallback == null) {
                    fallback = adInfo.getLinkInfo();
                }
                // No usable fallback URL gives outcome 1, which returns whatever the next handler
                // returns, or false when there is none.
                if (fallback == null || TextUtils.isEmpty(fallback.getUrl())) {

                    // 执行广告的兜底流程
                    try {
                        info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 100), true);
                    } catch (Exception ignored) {
                    }
                    result = nextHandler != null && nextHandler.intercept(extra);
                    outcome = 1;
                } else {
                    String model = fallback.getUrl();
                    Boolean open = handleUrl(extra, model, info);

                    try {
                        info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 51), open);
                        info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 117), model);
                    } catch (Exception ignored) {
                    }

                    // The branches are tested in order. Outcome 5 applies when the fallback type
                    // is 2, a callback exists, webFallback is off and the URL did not open: the
                    // callback is disabled, then notified, and the method returns true. Outcome 4
                    // returns the non-null open result when webFallback is off. Outcome 2 passes
                    // to the next handler when webFallback is on and nothing opened. Anything else
                    // is outcome 3, which returns false.
                    if (fallback.getType() == 2 && interceptCallback != null
                            && !webFallback
                            && (open == null || !open)) {
                        interceptCallback.setEnabled(false);
                        interceptCallback.onIntercept(adInfo, SettingsManager.getBooleanFlag(extra));
                        outcome = 5;
                    } else if (open != null && !webFallback) {
                        result = open;
                        outcome = 4;
                    } else if (webFallback && (open == null || !open)) {
                        outcome = 2;
                    } else {
                        outcome = 3;
                    }
                }
            }
        } catch (Throwable t) {
            // On any Throwable the ad identifiers are added and the info is reported before it is
            // rethrown, so the failure is logged even though the caller receives the exception.
            try {
                info.putOpt(StringDecoder.decode(new byte[]{}, 47), true);
                info.putOpt(StringDecoder.decode(new byte[]{}, 175), adInfo.getCreativeId());
                info.putOpt(StringDecoder.decode(new byte[]{}, 195), adInfo.getAdSlotId());
                info.putOpt(StringDecoder.decode(new byte[]{}, 117), adInfo.getSource());
            } catch (Exception ignored) {
            }
            EventReporter.getInstance().report(StringDecoder.decode(new byte[]{}, 181), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 87),
                    0, info);
            throw t;
        }

        // Each outcome adds its own marker key and the ad's creative id, slot id and source, then
        // sends one event with value 0 before returning.
        switch (outcome) {
            case 0:
                try {
                    info.putOpt(StringDecoder.decode(new byte[]{}, 118), true);
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 110), adInfo.getCreativeId());
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 126), adInfo.getAdSlotId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 196), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(StringDecoder.decode(new byte[]{}, 228),
                        com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 140), 0, info);
                return true;
            case 1:
                try {
                    info.putOpt(StringDecoder.decode(new byte[]{}, 25), true);
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 42), adInfo.getCreativeId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 144), adInfo.getAdSlotId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 224), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(StringDecoder.decode(new byte[]{}, 11), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 200), 0, info);
                return result;
            case 2:
                try {
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 37), true);
                    info.putOpt(StringDecoder.decode(new byte[]{}, 217), adInfo.getCreativeId());
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 191), adInfo.getAdSlotId());
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 121), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 9), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 205),
                        0, info);
                // Unlike outcome 1, the next handler is called here after the report has been
                // sent.
                return nextHandler != null && nextHandler.intercept(extra);
            case 3:
                try {
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 59), true);
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 116), adInfo.getCreativeId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 18), adInfo.getAdSlotId());
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 187), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 55), com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 126), 0, info);
                return false;
            case 4:
                try {
                    info.putOpt(StringDecoder.decode(new byte[]{}, 245), true);
                    info.putOpt(StringDecoder.decode(new byte[]{}, 92), adInfo.getCreativeId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 103), adInfo.getAdSlotId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 152), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 118), 0, info);
                return result;
            // Only outcome 5 reaches this branch; it returns true because the intercept callback
            // has taken over the click.
            default:
                try {
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 232), true);
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 108), adInfo.getCreativeId());
                    info.putOpt(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 170), adInfo.getAdSlotId());
                    info.putOpt(StringDecoder.decode(new byte[]{}, 139), adInfo.getSource());
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().report(com.alvotec.strings.table.StringDecoder.decode(new byte[]{}, 128),
                        StringDecoder.decode(new byte[]{}, 197), 0, info);
                return true;
        }
    }
}
