/*
 * Drives what happens after an ad is clicked: construction sends load reports and an initial
 * bridge request, and a later result either opens the ad outside the SDK (deep link or installed
 * app), fetches fresh ad detail in the background, or shows a download prompt, falling back to an
 * SDK page. Every bridge call goes through adHandler as a RequestBuilder with a numeric type and a
 * parameter map carrying the handler id. Whether the ad is a direct download picks between two
 * sets of request types. The state set through setState picks the fetchAndOpen branch, the prompt
 * controller is created lazily and shared, and destroy ends the bridge session. The static
 * accessors let the anonymous callbacks reach private members.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import app.support.codec.text.decode.StringDecoder;
import app.util3.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.util.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager;
import com.bytedance.sdk.openadsdk.core.download.callback.ItemClickCallback;
import com.bytedance.sdk.openadsdk.core.download.report.ReportCallback;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ActionCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.AbstractPromptHandler;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultHandlerConfig;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.LandingAdInteraction;
import com.bytedance.sdk.openadsdk.core.feedback.tracking.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.download.logging.listener.AdLogListener;
import com.bytedance.sdk.openadsdk.core.download.status.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdDetail;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles ad clicks.
 * Manages click processing, status reporting, and prompt page management.
 */
public class AdClickHandler extends AbstractAdHandler {

    /**
     * The ad data every path reads. isDirectDownload, openDeepLink and openMarket accept null, but
     * buildParams and the background task in fetchAndOpen need it non-null.
     */
    private final AdModel adModel;
    /**
     * Set only through setState. fetchAndOpen acts on 1 (open outside the SDK or show a toast) and
     * 2 (background fetch); any other value returns false, so onResult goes on to handleAd.
     */
    private int state;
    /**
     * Weak, so the handler does not keep an Activity alive. When it is cleared, or nulled by
     * destroy, getContext falls back to the SDK-wide context.
     */
    private WeakReference<Context> contextRef;
    private String landingUrl;
    /**
     * Volatile for the double-checked lazy creation in getPageManager. destroy nulls it, so a
     * later getPageManager call builds a new controller.
     */
    private volatile DownloadPromptController pageManager;
    private String adTag;
    /**
     * Bridge taken from AdSdkManager. Every method that sends a request returns early, returns
     * false or skips the call when it is null.
     */
    private Function<SparseArray<Object>, Object> adHandler;
    /**
     * Only read by setPaused, which passes it to AdStatsReporter.createInterceptor.
     */
    private boolean fullscreen;
    /**
     * Set true by setPaused(true) and reset to false after showPage sends its request. While it is
     * true, reportStatus skips its render report.
     */
    private volatile boolean paused;

    /**
     * Stores the arguments and then calls onLoad, so the load reports and dispatchEvent run during
     * construction. adHandler must be assigned before that call because dispatchEvent reads it.
     */
    public AdClickHandler(Context context, String adTag, AdModel adModel, String landingUrl, boolean asyncLoad) {
        this.state = 0;
        this.fullscreen = false;
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.landingUrl = landingUrl;
        this.adTag = adTag;
        this.adHandler = AdSdkManager.getInstance().getBridge();
        onLoad(asyncLoad);
    }

    /**
     * Sends the initial request to the ad handler; direct-download ads send a query
     * first and, when it returns true, a follow-up request.
     */
    private void dispatchEvent() {
        // Locks the same monitor as the synchronized release, so this initial request and the
        // closing request cannot interleave.
        synchronized (this) {
            if (adHandler == null) {
                return;
            }

            // Ads that are not direct downloads send type 5, which has no return value, and stop
            // here.
            if (!isDirectDownload()) {
                ParamMap<String, Object> params = new ParamMap<String, Object>()
                        .with(StringDecoder.decode(new byte[]{}, 7), Integer.valueOf(getHandlerId()));
                adHandler.apply(RequestBuilder.create()
                        .type(5)
                        .returns(Void.class)
                        .addParam(0, params)
                        .build());
                return;
            }

            ParamMap<String, Object> dynamicParams = new ParamMap<String, Object>();
            dynamicParams.with(StringDecoder.decode(new byte[]{}, 93), Integer.valueOf(getHandlerId()));
            // Type 19 works as a query: only a non-null TRUE reply leads to the type 14 follow-up.
            // A null or FALSE reply sends nothing more.
            Object result = adHandler.apply(RequestBuilder.create()
                    .type(19)
                    .returns(Boolean.class)
                    .addParam(0, dynamicParams)
                    .build());
            if (result != null && (Boolean) result) {
                ParamMap<String, Object> constantParams = new ParamMap<String, Object>()
                        .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 165), Integer.valueOf(getHandlerId()));
                adHandler.apply(RequestBuilder.create()
                        .type(14)
                        .returns(Boolean.class)
                        .addParam(0, constantParams)
                        .build());
            }
        }
    }

    /**
     * Used by the anonymous Runnable in shouldSkipPlayable to get a context for its message.
     */
    public static Context contextOf(AdClickHandler adClickHandler) {
        return adClickHandler.getContext();
    }

    /**
     * Returns true only when the deep link passes AdUtils.openIntent and startActivity does not
     * throw. A null model or a null or empty link gives false, and tryOpenExternal then tries
     * openMarket.
     */
    private boolean openDeepLink() {
        if (adModel == null || adModel.getDeepLink() == null) {
            return false;
        }

        String deepLinkUrl = adModel.getDeepLink();
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return false;
        }

        AdLinkInfo.setParamKey((String) null);
        Uri uri = Uri.parse(deepLinkUrl);
        Intent intent = new Intent(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 160));
        intent.setData(uri);

        if (AdUtils.openIntent(getContext(), intent)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. The flag is added after openIntent has checked the intent
            // and before the launch.
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // A failed launch is swallowed and reported as false, so the caller falls through to
            // its next option.
            try {
                getContext().startActivity(intent);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static Function handlerOf(AdClickHandler adClickHandler) {
        return adClickHandler.adHandler;
    }

    /**
     * AdConfig2.isSkip decides direct-download mode. That choice picks the request types in
     * dispatchEvent (5 or 19 and 14), release (4 or 2) and showPage (13 or the given type), and
     * the key set in buildParams.
     */
    private boolean isDirectDownload() {
        return adModel != null && AdConfig2.isSkip(adModel);
    }

    /**
     * Reads the package name from the material and uses an empty string when the model or material
     * is null. Launches only when a launch intent exists and the package is reported installed; in
     * every other case, including a thrown launch, it returns false.
     */
    private boolean openMarket() {
        String packageOrMarketUrl = adModel != null ? adModel.getMaterial() != null ? adModel.getMaterial().getPackageName() : "" : "";

        Intent intent = null;
        if (!TextUtils.isEmpty(packageOrMarketUrl)) {
            intent = AdUtils.getLaunchIntent(getContext(), packageOrMarketUrl);
        }

        if (intent != null && AdUtils.isPackageInstalled(getContext(), packageOrMarketUrl)) {
            try {
                getContext().startActivity(intent);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /**
     * Never returns null from a cleared reference. A missing reference, a cleared one or any
     * exception gives SdkContext.getContext().
     */
    private Context getContext() {
        try {
            if (contextRef == null) {
                return SdkContext.getContext();
            }
            Context context = contextRef.get();
            return context != null ? context : SdkContext.getContext();
        } catch (Throwable t) {
            return SdkContext.getContext();
        }
    }

    /**
     * Sends type 6 with adTag and the handler id and returns true only on a non-null TRUE reply.
     * shouldSkipPlayable treats true as a handled click, and tryHandleAd treats it as a reason not
     * to show its prompt.
     */
    private boolean sendTagEvent() {
        if (adHandler == null) {
            return false;
        }

        ParamMap<String, Object> params = new ParamMap<String, Object>()
                .with(StringDecoder.decode(new byte[]{}, 127), adTag)
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 41), Integer.valueOf(getHandlerId()));

        Object result = adHandler.apply(RequestBuilder.create()
                .type(6)
                .returns(Boolean.class)
                .addParam(0, params)
                .build());
        return result != null && (Boolean) result;
    }

    public static boolean tryOpenExternalOf(AdClickHandler adClickHandler) {
        return adClickHandler.tryOpenExternal();
    }

    /**
     * Returns true when this branch has taken the click. Case 1 always returns true and shows a
     * toast when nothing opens outside the SDK. Case 2 returns true at once while the work runs on
     * the thread pool, so the caller does not also run handleAd.
     */
    private boolean fetchAndOpen() {
        switch (state) {
            case 1:
                if (tryOpenExternal()) {
                    return true;
                }
                AdClickUtils.showToast(SdkContext.getContext());
                return true;
            case 2:
                ThreadPool.submit(new NamedRunnable(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 101)) {
                    @Override
                    public void run() {
                        // Runs on a pool thread. A null or invalid detail ends with a toast and no
                        // further action.
                        AdDetail adDetail = SdkContext.getAdLoader().loadAdDetail(AdClickHandler.modelOf(AdClickHandler.this), AdClickHandler.adTagOf(AdClickHandler.this));
                        if (adDetail == null || !adDetail.isValid()) {
                            AdClickUtils.showToast(SdkContext.getContext());
                            return;
                        }

                        String json = adDetail.toJsonString();
                        // If the detail's JSON does not parse, the empty JSONObject built here is
                        // passed to parseMaterial instead.
                        JSONObject rawJson = new JSONObject();
                        try {
                            rawJson = new JSONObject(json);
                        } catch (JSONException e) {
                        }

                        AdMaterial material = AdParser.parseMaterial(rawJson);
                        AdMaterial existing = AdClickHandler.modelOf(AdClickHandler.this).getMaterial();

                        // With no material yet, the parsed one is installed as it is. Otherwise
                        // the listed fields are copied onto the existing object, so other holders
                        // of that reference see the new values, and that object is used below.
                        if (existing == null) {
                            AdClickHandler.modelOf(AdClickHandler.this).setMaterial(material);
                        } else {
                            existing.setLandingPageUrl(material.getLandingPageUrl());
                            existing.setAppInfo(material.getAppName());
                            existing.setIconUrl(material.getIconUrl());
                            existing.setAppInfo(material.getAppSize());
                            existing.setVersionName(material.getVersionName());
                            existing.setPackageName(material.getPackageName());
                            existing.setChannelId(material.getChannelId());
                            existing.setDeveloperName(material.getDeveloperName());
                            existing.setPrivacyUrl(material.getPrivacyUrl());
                            existing.setPermissionUrl(material.getPermissionUrl());
                            material = existing;
                        }

                        // Tries to open outside the SDK again, since the package name may have
                        // just changed. Only when that fails are the info event and handleAd run
                        // with the fetched detail.
                        if (AdClickHandler.tryOpenExternalOf(AdClickHandler.this)) {
                            return;
                        }

                        AdClickHandler.sendInfoEventOf(AdClickHandler.this, material.getChannelId(), material.getLandingPageUrl(), material.getPackageName());
                        AdClickHandler.handleAdOf(AdClickHandler.this, adDetail);
                    }
                });
                return true;
            default:
                return false;
        }
    }

    /**
     * Tries the deep link first; openMarket runs only when the deep link does not open.
     */
    private boolean tryOpenExternal() {
        return openDeepLink() || openMarket();
    }

    /**
     * Returns true when onResult should go on with its handling, and false only when sendTagEvent
     * took the click. A null bridge, a delay value of 1 or AdConfig2.isEnabled each return true
     * without sending the tag event.
     */
    private boolean shouldSkipPlayable() {
        if (adHandler == null) {
            return true;
        }

        if (AdConfig2.getDelayMs(adModel) == 1) {
            return true;
        }

        if (AdConfig2.isEnabled(adModel)) {
            return true;
        }

        if (sendTagEvent()) {
            // The message is posted through ThreadPoolHelper and shown with duration 0.
            ThreadPoolHelper.post(new Runnable() {
                @Override
                public void run() {
                    ShowUtils.show(AdClickHandler.contextOf(AdClickHandler.this), com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 3), 0);
                }
            });
            return false;
        }

        return true;
    }

    public static void retryLoadOf(AdClickHandler adClickHandler) {
        adClickHandler.showFallbackPage();
    }

    public static String adTagOf(AdClickHandler adClickHandler) {
        return adClickHandler.adTag;
    }

    /**
     * Reports a render result of false only when the version code is at least 5400, the bridge
     * reports state 2 and setPaused has not marked the handler paused.
     */
    private void reportStatus() {
        if (SdkVersion.versionCode < 5400) {
            return;
        }

        if (!isPlayableReady()) {
            return;
        }

        if (paused) {
            return;
        }

        AdStatsReporter.reportRenderResult(false, null, getHandlerId());
    }

    /**
     * The creative id goes through Double.valueOf and longValue, so a fractional value is cut
     * down, for example 123.9 becomes 123. The direct-download map has six entries, two of them
     * null and one TRUE. The other map has four: adTag, the handler id, the creative value and the
     * type 2.
     */
    private Map<String, Object> buildParams() {
        long adValue = Double.valueOf(adModel.getCreativeId()).longValue();
        boolean directDownload = isDirectDownload();
        Integer creativeType = 2;

        if (directDownload) {
            return new ParamMap<String, Object>()
                    .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 224), null)
                    .with(StringDecoder.decode(new byte[]{}, 220), Boolean.TRUE)
                    .with(StringDecoder.decode(new byte[]{}, 29), null)
                    .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 225), creativeType)
                    .with(StringDecoder.decode(new byte[]{}, 126), Long.valueOf(adValue))
                    .with(StringDecoder.decode(new byte[]{}, 10), Integer.valueOf(getHandlerId())).toMap();
        }

        return new ParamMap<String, Object>()
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 206), adTag)
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 82), Integer.valueOf(getHandlerId()))
                .with(StringDecoder.decode(new byte[]{}, 242), Long.valueOf(adValue))
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 241), creativeType).toMap();
    }

    public static boolean fetchAndOpenOf(AdClickHandler adClickHandler) {
        return adClickHandler.fetchAndOpen();
    }

    /**
     * Synchronized with dispatchEvent. The splash report is sent only for version code 6400 or
     * higher on builds that are not lite. The closing request is type 2 for direct downloads and
     * type 4 otherwise.
     */
    private synchronized void release() {
        if (adHandler == null) {
            return;
        }

        if (SdkVersion.versionCode >= 6400 && !SdkVersion.isLite()) {
            AdStatsReporter.reportSplashEvent(null, getHandlerId());
        }

        if (isDirectDownload()) {
            ParamMap<String, Object> params = new ParamMap<String, Object>()
                    .with(StringDecoder.decode(new byte[]{}, 138), Integer.valueOf(getHandlerId()));
            adHandler.apply(RequestBuilder.create()
                    .type(2)
                    .returns(Boolean.class)
                    .addParam(0, params)
                    .build());
        } else {
            ParamMap<String, Object> params = new ParamMap<String, Object>()
                    .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 242), Integer.valueOf(getHandlerId()));
            adHandler.apply(RequestBuilder.create()
                    .type(4)
                    .returns(Void.class)
                    .addParam(0, params)
                    .build());
        }
    }

    public static AdModel modelOf(AdClickHandler adClickHandler) {
        return adClickHandler.adModel;
    }

    public static AbstractPromptHandler pageManagerOf(AdClickHandler adClickHandler) {
        return adClickHandler.createPageHandler();
    }

    /**
     * When the bridge is not in state 2, shows page type 16 at once. Otherwise it registers a
     * report callback for the params and queues page type 17 through showWithParams. When the
     * callback's no-argument onReport fires, it reports progress 0, attaches a new prompt handler,
     * removes one key from the params and tries fetchAndOpen again, using handleAd(null) if that
     * returns false.
     */
    private void showFallbackPage() {
        final Map<String, Object> params = buildParams();

        if (!isPlayableReady()) {
            showPage(16, params);
            return;
        }

        AdStatsReporter.putAdInfo(params, new ReportCallback() {
            @Override
            public void onReport(boolean result) {
            }

            @Override
            public void onReport() {
                if (params == null) {
                    return;
                }

                AdStatsReporter.reportVideoProgress(0, AdClickHandler.this.getHandlerId());
                AdClickHandler.this.getPageManager().attachHandler(AdClickHandler.pageManagerOf(AdClickHandler.this));
                params.remove(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 5));

                if (AdClickHandler.fetchAndOpenOf(AdClickHandler.this)) {
                    return;
                }

                AdClickHandler.handleAdOf(AdClickHandler.this, null);
            }
        });

        showWithParams(params);
    }

    /**
     * The handler follows bridge readiness: DefaultHandlerConfig when isPlayableReady is true,
     * LandingAdInteraction otherwise.
     */
    private AbstractPromptHandler createPageHandler() {
        if (isPlayableReady()) {
            return new DefaultHandlerConfig();
        }
        return new LandingAdInteraction();
    }

    public static void showPageOf(AdClickHandler adClickHandler, int eventType, Map<String, Object> params) {
        adClickHandler.showPage(eventType, params);
    }

    @Override
    public boolean isPlayableReady() {
        // Ready means AdStatsReporter.queryIntValue returns 2 for this handler id; with no bridge
        // it is never ready.
        if (adHandler == null) {
            return false;
        }

        return AdStatsReporter.queryIntValue(adHandler, getHandlerId()) == 2;
    }

    @Override
    public void sendPauseEvent() {
        // Sends type 8 with a TRUE flag and the handler id; nothing is sent without a bridge.
        if (adHandler != null) {
            adHandler.apply(RequestBuilder.create().type(8).returns(Void.class)
                    .addParam(0, new ParamMap().with(StringDecoder.decode(new byte[]{}, 228), Boolean.TRUE)
                            .with(StringDecoder.decode(new byte[]{}, 1), Integer.valueOf(getHandlerId())))
                    .build());
        }
    }

    public static void sendInfoEventOf(AdClickHandler adClickHandler, String channelId, String landingPageUrl, String packageName) {
        adClickHandler.sendInfoEvent(channelId, landingPageUrl, packageName);
    }

    /**
     * Has an effect only for a true argument on version code 5400 or higher, so this method never
     * clears the flag; showPage does that. The render result, with an interceptor built from the
     * model and fullscreen, is reported only when the bridge is ready.
     */
    @Override
    public void setPaused(boolean paused) {
        if (SdkVersion.versionCode < 5400) {
            return;
        }

        if (!paused) {
            return;
        }

        this.paused = paused;

        if (!isPlayableReady()) {
            return;
        }

        AdStatsReporter.reportRenderResult(true, AdStatsReporter.createInterceptor(adModel, fullscreen), getHandlerId());
    }

    @Override
    public void onLoad(boolean async) {
        // The three reports are sent even without a bridge; dispatchEvent then returns at once.
        AdStatsReporter.reportAdEvent(adTag, landingUrl, adModel, null, getHandlerId());
        AdStatsReporter.reportVideoState(adModel, getHandlerId(), async);
        AdStatsReporter.reportCustomEvent(landingUrl, getHandlerId());
        dispatchEvent();
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns false, so handleAd shows the fallback page, when the controller declines to show or
     * sendTagEvent takes the click. Returns true when an app link opens, or after handing the
     * prompt to prepareAndShow, whose action runs showFallbackPage again and marks the handler
     * paused.
     */
    private boolean tryHandleAd(AdDetail adDetail) {
        DownloadPromptController pageManager = getPageManager();

        if (!pageManager.shouldShow(false)) {
            return false;
        }

        if (sendTagEvent()) {
            return false;
        }

        if (tryOpenAppLink(getContext(), adModel, landingUrl)) {
            return true;
        }

        pageManager.prepareAndShow(adDetail, landingUrl, adTag, new ActionCallback() {
            @Override
            public void onAction() {
                AdClickHandler.retryLoadOf(AdClickHandler.this);
                AdClickHandler.this.setPaused(true);
            }
        });

        return true;
    }

    /**
     * Sends the initial request again each time this is called, using the same rules as
     * construction.
     */
    @Override
    public void onShow() {
        dispatchEvent();
    }

    @Override
    public void onResult(JSONObject extra, boolean async) {
        // The handler is attached before anything else, so the controller matches the current
        // readiness. When the bridge is ready, handleAd runs directly. Otherwise fetchAndOpen is
        // tried first, and handleAd runs only when state is neither 1 nor 2.
        getPageManager().attachHandler(createPageHandler());

        if (!shouldSkipPlayable()) {
            return;
        }

        if (isPlayableReady() || !fetchAndOpen()) {
            handleAd(null);
        }
    }

    /**
     * Sends type 24 with the refreshed channel id, landing page URL, package name and handler id;
     * the reply is ignored.
     */
    private void sendInfoEvent(String channelId, String landingPageUrl, String packageName) {
        if (adHandler == null) {
            return;
        }

        ParamMap<String, Object> params = new ParamMap<String, Object>()
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 238), channelId)
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 66), landingPageUrl)
                .with(StringDecoder.decode(new byte[]{}, 211), Integer.valueOf(getHandlerId()))
                .with(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 212), packageName);

        adHandler.apply(RequestBuilder.create()
                .type(24)
                .returns(Boolean.class)
                .addParam(0, params)
                .build());
    }

    public static void handleAdOf(AdClickHandler adClickHandler, AdDetail adDetail) {
        adClickHandler.handleAd(adDetail);
    }

    /**
     * Reports status first, then tries the prompt path, and shows the fallback page only when the
     * prompt path did not take the click.
     */
    private void handleAd(AdDetail adDetail) {
        reportStatus();

        if (tryHandleAd(adDetail)) {
            return;
        }

        showFallbackPage();
    }

    @Override
    public DownloadPromptController getPageManager() {
        // Double-checked creation with getContext at that moment, which may be the SDK-wide
        // context if the weak reference has already been cleared.
        if (pageManager == null) {
            synchronized (this) {
                if (pageManager == null) {
                    pageManager = new DownloadPromptController(getContext(), adModel);
                }
            }
        }
        return pageManager;
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Defers page type 17 until AdDownloadManager.runPostDownload runs the task for this model.
     */
    private void showWithParams(final Map<String, Object> params) {
        AdDownloadManager.runPostDownload(new Runnable() {
            @Override
            public void run() {
                AdClickHandler.showPageOf(AdClickHandler.this, 17, params);
            }
        }, adModel);
    }

    private void showPage(int eventType, Map<String, Object> params) {
        try {
            if (adHandler == null) {
                return;
            }

            // Direct downloads send type 13 with the params and no click callback.
            if (isDirectDownload()) {
                adHandler.apply(RequestBuilder.create()
                        .type(13)
                        .returns(Void.class)
                        .param(0, params)
                        .build());
                paused = false;
                return;
            }

            // The callback holds the same map that is sent below. On an item click it reports
            // duration 1, removes a key from that map and sends the same event type again with it.
            ItemClickCallback callback = new ItemClickCallback() {
                @Override
                public void onItemClick() {
                    AdStatsReporter.reportDuration(1, AdClickHandler.this.getHandlerId());
                    params.remove(com.strings.codec.alt.StringDecoder.decode(new byte[]{}, 86));
                    AdClickHandler.handlerOf(AdClickHandler.this).apply(RequestBuilder.create()
                            .type(eventType)
                            .returns(Void.class)
                            .param(0, params)
                            .build());
                }
            };

            // The wrapped callback travels to the bridge inside the params map.
            params.put(StringDecoder.decode(new byte[]{}, 219), AdSdkFlagUtils.wrap(callback));

            adHandler.apply(RequestBuilder.create()
                    .type(eventType)
                    .returns(Void.class)
                    .param(0, params)
                    .build());

            paused = false;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Map<String, Object> buildEmptyParams() {
        return new HashMap<>();
    }

    @Override
    public void setStatusCallback(AdStatusCallback callback) {
    }

    @Override
    public void destroy() {
        // Release runs first, while the bridge is still set. The context is cleared next, so later
        // getContext calls fall back, and the controller is dropped.
        release();

        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }

        pageManager = null;
    }

    @Override
    public void onModelChanged(AdModel newModel, boolean replace) {
    }

    @Override
    public void setStatusCallback(AdStatusCallback callback, boolean replace) {
    }

    @Override
    public void setLogListener(int type, AdLogListener listener) {
    }
}
