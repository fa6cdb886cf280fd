/*
 * Loads, validates and delivers reward-type ads for a slot, and builds the callback that drives
 * playback and reporting. A network load (requestAd) or an already parsed response
 * (loadRewardCallback) sends its first ad through handleCachedAd, which may withhold it after
 * purging an expired cache entry, or may merge its extra JSON into a still-valid cached ad. The ad
 * is then announced as cached to the shared CacheSettings loader, turned into a RewardCallback, or
 * reported as error -3 (no ads) or -4 (not deliverable). The callback's onEnd reports an event and
 * calls playRewardVideo, which prepares materials and then loads video, calling onPlayComplete
 * when that work finishes. The only instance state is the callback field, which is checked for
 * null before each use.
 */
package com.bytedance.sdk.openadsdk.core.ad.reward;

import com.protect.strings.codec.StringDecoder;
import protect.strings.runtime.codec.impl.StringCipher;

import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.callback.VideoCacheListener;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.RewardValidator;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.ad.callback.CacheSettings;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker;
import com.bytedance.sdk.openadsdk.core.component.reward.config.RewardTypeUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.logging.AdLoadTypes;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdRetryConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.CacheState;
import com.bytedance.sdk.openadsdk.core.settings.ExpressTemplateInfo;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.tracking.TrackRequest;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader;
import com.bytedance.sdk.openadsdk.net.ImageRequest;
import com.bytedance.sdk.openadsdk.playback.CloseButtonPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdManager implements RewardAdLoader {

    /**
     * Supplies the loader that receives cached, verified, not-verified and completed
     * notifications; when it is null, those notifications are skipped and the rest of the flow
     * still runs.
     */
    public CacheSettings callback;

    public RewardAdManager(CacheSettings callback) {
        this.callback = callback;
    }

    // Selects the reward (7) or the other (8) ad type for cache and load requests
    public boolean isRewardVideo() {
        // In this class it returns true, so every 7-or-8 choice below resolves to 7 and the
        // reward-only branch of prepareMaterials runs.
        return true;
    }

    // Returns true when the freshly loaded ad must not be delivered
    private boolean handleCachedAd(String codeId, AdModel ad) {
        // A disabled slot skips every cache check and lets the new ad through.
        if (!SdkContext.getSettings().isSlotEnabled(codeId)) {
            return false;
        }
        if (ad != null) {
            int cacheType = isRewardVideo() ? 7 : 8;
            // With no valid cached ad for this slot, the new ad is delivered unchanged.
            AdModel cachedAd = RewardCacheManager.getInstance().getValidAd(isRewardVideo(), codeId);
            if (cachedAd != null) {
                long cacheDuration = cachedAd.getCacheDuration();
                // The cache entry is expired when its cache time plus duration lies before now;
                // for example, an entry cached at 1,000 ms with a 500 ms duration is expired at
                // 1,600 ms. The slot's entry is then removed and the new ad is withheld.
                if (cachedAd.getCacheTime() + cacheDuration < System.currentTimeMillis()) {
                    CacheManager.forType(cacheType).remove(codeId);
                    return true;
                } else {
                    String cacheKey = ad.getCacheKey();
                    // A new ad whose cache key differs from the cached one is withheld only when
                    // its parsed code for the type is not 200; a matching key or code 200 falls
                    // through to the merge.
                    if (!TextUtils.equals(cachedAd.getCacheKey(), cacheKey)
                        && AdParser.getCode(ad, (!isRewardVideo() ? 8 : 7)) != 200) {
                        return true;
                    }
                    // Copies every top-level key of the new ad's extra JSON into the cached ad's
                    // extra JSON, overwriting keys with the same name. A parse failure is only
                    // logged, and the new ad is still delivered.
                    String extraString = ad.getExtraString();
                    try {
                        JSONObject extraJson = new JSONObject(extraString);
                        Iterator<String> keys = extraJson.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            Object obj = extraJson.get(next);
                            cachedAd.getExtraJson().put(next, extraJson.get(next));
                        }
                        // Hands the merged object back through the setter after all keys are
                        // copied.
                        cachedAd.setExtraJson(cachedAd.getExtraJson());
                    } catch (Exception e) {
                        LogUtils2.logThrowable(e);
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean prepareReward(AdRequest adRequest, AdModel adModel) {
        // Only a request and ad that pass RewardValidator get a landing report; the returned
        // boolean tells the caller whether to continue.
        boolean resp = RewardValidator.check(adRequest, adModel, isRewardVideo());
        if (!resp) {
            return false;
        }
        // The type flag is passed as allowCaching, which selects the landing event name.
        reportLanding(adRequest, adModel, isRewardVideo());
        return true;
    }

    @Override
    public RewardCallback createCallback(final AdModel ad, final AdRequest request, final RewardStateListener listener, Bundle bundle) {
        final RewardTracker rewardTracker = new RewardTracker(SdkContext.getContext(), ad, request);
        // The bundle must be non-null. Missing flags default to false and a missing duration to 0,
        // which later disables the typed-duration report and leaves the onEnd elapsed value equal
        // to the current time.
        final boolean rewardVerify = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 179), false);
        final boolean isCache = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 133), false);
        long duration = bundle.getLong(StringCipher.decode(new byte[]{}, 198));
        rewardTracker.setVerify(rewardVerify);
        // Verified rewards get tracker type 101 and the rest get 102.
        rewardTracker.setType(rewardVerify ? 101 : 102);
        // A non-positive timeout falls back to now plus 10,500,000 ms. Otherwise the seconds are
        // scaled to milliseconds, so 30 s gives now plus 30,000 ms.
        if (ad.getTimeoutSeconds() <= 0L) {
            rewardTracker.setTimeout(System.currentTimeMillis() + 10500000L);
        } else {
            rewardTracker.setTimeout(System.currentTimeMillis() + ad.getTimeoutSeconds() * 1000L);
        }
        // Preload is marked only for verified rewards on ads that are not live, are not special
        // countdown ads and have no retry key.
        if (!LiveMetricsHelper.isLiveEnabled(ad) && !AdCountdownUtils.isSpecialAd(ad) && !AdRetryConfig.hasKey(ad) && rewardVerify) {
            rewardTracker.markPreload();
        }

        return new RewardCallback(){
            // Guards onClose so that the verified or not-verified notice goes out at most once,
            // even if onClose is called repeatedly or from several threads at once.
            private final AtomicBoolean called2 = new AtomicBoolean(false);

            @Override
            public void onClose() {
                if (!called2.compareAndSet(false, true)) return;
                if (rewardVerify) {
                    if (callback != null) {
                        callback.getLoader().onRewardVerified(request, ad);
                    }
                } else {
                    if (callback != null) {
                        callback.getLoader().onRewardNotVerified(request, ad);
                    }
                }
            }

            @Override
            public void onPlayComplete() {
                // A zero duration skips the typed-duration report. The tracker result is set to 1
                // in both cases before the listener receives the tracker.
                if (duration != 0L) {
                    AdEventReporter.reportTypedDuration(ad, request.getAdTypeName(), duration);
                }
                rewardTracker.setResult(1);
                if (listener != null) {
                    listener.onComplete(rewardTracker);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    // The loader is told first and then the listener. After that, an end event is
                    // reported whose extra JSON holds the cache and verify flags, whether a slot
                    // id is set, the reward type, the track id and time, and now minus duration. A
                    // JSON error leaves later fields out, but the event is still sent.
                    callback.getLoader().onRewardComplete(request, ad, rewardTracker, rewardVerify);
                }
                if (listener != null) {
                    listener.onEnd(rewardTracker);
                }
                JSONObject ext;
                ext = new JSONObject();
                try {
                    ext.put(StringDecoder.decode(new byte[]{}, 75), isCache);
                    ext.put(StringDecoder.decode(new byte[]{}, 102), rewardVerify);
                    ext.put(StringDecoder.decode(new byte[]{}, 111), !TextUtils.isEmpty(request.getSlotId()));
                    ext.put(StringCipher.decode(new byte[]{}, 207), RewardTypeUtils.getRewardType(isRewardVideo()));
                    ext.put(StringDecoder.decode(new byte[]{}, 33), ad.getTrackId());
                    ext.put(StringDecoder.decode(new byte[]{}, 149), ad.getTrackTime());
                    ext.put(StringDecoder.decode(new byte[]{}, 210), System.currentTimeMillis() - duration);

                } catch (JSONException e) {
                    //ignore
                }
                EventReporter.getInstance().reportAdEvent(ad, StringDecoder.decode(new byte[]{}, 217), ext);
                // Playback starts only after the end report. This callback is passed along so that
                // onPlayComplete runs when the video work finishes.
                playRewardVideo(this, ad, request);
            }
        };
    }

    @Override
    public void sendError(AdRequest request, int code, String msg, final ReportData data) {
        // A null request is dropped without any report.
        if (request != null) {
            sendError(request.getCodeId(), code, msg, data);
        }
    }

    @Override
    public RewardCallback loadRewardCallback(AdResponse response, final ReportData report, SlotConfig config, final AdRequest request, final RewardStateListener listener) {
        // A null or empty ad list goes to the else branch, which reports -3 to the listener and
        // the report data and then returns null.
        if (response.getAds() != null && !response.getAds().isEmpty()) {
            // Without a config or extras, the playable and first-cache flags stay false and the
            // first-cache duration stays 0.
            Bundle extras = config == null ? null : config.extras;
            boolean showPlayable = extras != null && extras.getBoolean(StringCipher.decode(new byte[]{}, 162), false);
            boolean firstCache = extras != null && extras.getBoolean(StringCipher.decode(new byte[]{}, 46), false);
            long firstCacheDuration = 0L;
            if (extras != null) {
                firstCacheDuration = extras.getLong(StringDecoder.decode(new byte[]{}, 29), 0L);
            }
            response.getAds().size();
            // Only the first ad is delivered; any further ads are stored on it by
            // saveExtraAdsInternal.
            final AdModel ad = response.getAds().get(0);

            // When handleCachedAd withholds the ad, the method returns null with no error report.
            if (!handleCachedAd(request.getCodeId(), ad)) {
                // The ad is deliverable only when preload is ready and isAdReady is false; any
                // other combination reports -4.
                if (ad.isPreloadReady() && !isAdReady(response, request)) {
                    saveExtraAdsInternal(response);
                    // In playable mode the ad is announced as cached and an event is reported, and
                    // null is returned instead of a callback.
                    if (showPlayable) {
                        if (callback != null) {
                            callback.getLoader().onCachedAd(request, ad);
                        }
                        JSONObject ext;
                        ext = new JSONObject();
                        try {
                            ext.put(StringCipher.decode(new byte[]{}, 106), RewardTypeUtils.getRewardType(isRewardVideo()));
                            ext.put(StringDecoder.decode(new byte[]{}, 221), ad.getTrackId());
                            ext.put(StringDecoder.decode(new byte[]{}, 164), ad.getTrackTime());
                        } catch (Exception e) {
                            //ignore
                        }
                        EventReporter.getInstance().reportAdEvent(ad, StringDecoder.decode(new byte[]{}, 172),
                                ext);
                        return null;
                    }

                    // Builds the bundle that createCallback reads: the first-cache duration, the
                    // first-cache flag and a flag fixed to false.
                    Bundle param = new Bundle();
                    param.putLong(StringDecoder.decode(new byte[]{}, 239), firstCacheDuration);
                    param.putBoolean(StringCipher.decode(new byte[]{}, 183), firstCache);
                    param.putBoolean(StringCipher.decode(new byte[]{}, 59), false);
                    RewardCallback rewardCallback = createCallback(ad, request, listener, param);
                    return rewardCallback;
                } else {
                    if (listener != null) {
                        listener.onError(-4, ErrorMessages.getMessage(-4));
                    }
                    sendError(request.getCodeId(), -4, ErrorMessages.getMessage(-4), report);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(-3, ErrorMessages.getMessage(-3));
            }
            sendError(request.getCodeId(), -3, ErrorMessages.getMessage(-3), report);
        }
        return null;
    }

    private void sendError(String cid, final int errorCode, String message, final ReportData report) {
        // The error code goes into the count field and the message into the name field. Reward
        // type, app id and code id are added as extra JSON before sending. The report must be
        // non-null.
        report.setCount(errorCode);
        report.setName(message);
        JSONObject ext;
        ext = new JSONObject();
        try {
            ext.put(StringDecoder.decode(new byte[]{}, 135), RewardTypeUtils.getRewardType(isRewardVideo()));
            ext.put(StringCipher.decode(new byte[]{}, 229), AdSdkManager.getInstance().getAppId());
            ext.put(StringCipher.decode(new byte[]{}, 43), cid);
        } catch (Exception e) {
            //ignore
        }
        report.setExtra(ext);
        ReportData.report(report);
    }

    public void reportLanding(AdRequest adRequest, AdModel adModel, final boolean allowCaching) {
        // A null ad produces no landing event.
        if (adModel == null) return;
        new EventRequestBuilder()
            .setRequestId(adModel.getRequestId())
            .setEvent(allowCaching ? StringCipher.decode(new byte[]{}, 52) : StringCipher.decode(new byte[]{}, 80))
            .setSlotId(adModel.getAdSlotId())
            .setTag(StringCipher.decode(new byte[]{}, 14))
            .execute(new JsonCallback() {
                @Override
                public void fillJson(JSONObject json) throws JSONException {
                    JSONObject statJson = new JSONObject();
                    // The stat JSON gets a load-type entry only when the request has a source id:
                    // codes 1 and 3 store their own number, and any other code stores -1. A fixed
                    // value of 2 is added in every case, and the whole object is sent as a string.
                    if (adRequest.getSourceId() != null) {
                        int type = AdLoadTypes.toLoadTypeCode(adRequest.getSourceId());
                        switch (type) {
                            case 1:
                                statJson.put(StringCipher.decode(new byte[]{}, 47), 1);
                                break;
                            case 3:
                                statJson.put(StringCipher.decode(new byte[]{}, 176), 3);
                                break;
                            default:
                                statJson.put(StringDecoder.decode(new byte[]{}, 33), -1);
                        }
                    }
                    statJson.put(StringDecoder.decode(new byte[]{}, 70), 2);
                    json.put(StringCipher.decode(new byte[]{}, 110), statJson.toString());
                }
            });
    }

    public void playRewardVideo(final RewardCallback callback, final AdModel ad, final AdRequest request) {
        // Materials are prepared before any branch is taken.
        prepareMaterials(ad, request);
        // Live ads send their tracking urls and complete at once, without any video.
        if (LiveMetricsHelper.isLiveEnabled(ad)) {
            LiveMetricsHelper.sendTrackingUrls(ad);
            callback.onPlayComplete();
            return;

        }
        // Special countdown ads load video only when the render config is valid and the close
        // button should show. They report completion immediately in either case.
        if (AdCountdownUtils.isSpecialAd(ad)) {
            if (RenderConfig.isValid(ad)) {
                if (CloseButtonPresenter.shouldShow(ad)) {
                    loadVideoAd(request, ad, callback);
                }
            }
            callback.onPlayComplete();
            return;
        }
        // Other ads complete through loadVideoAd's listener, and never complete when the ad has no
        // video meta.
        loadVideoAd(request, ad, callback);
    }

    public void prepareMaterials(AdModel ad, AdRequest request) {
        String codeId = request.getCodeId();
        // Tracks the creative image and renders a not-yet-rendered template from its template
        // info. For reward ads it also renders every item-list and extra template, passing no
        // render callback.
        sendTrack(codeId, ad);
        if (UgenoAdUtils.isUgenoTemplate(ad) && !UgenoAdUtils.isUgenoRendered(ad)) {
            ExpressTemplateInfo templateInfo = AdRenderConfig.getTemplateInfo(ad);
            if (templateInfo != null) {
                UgenoAdUtils.render(templateInfo.getTemplateHtml(), templateInfo.getTemplateData(), (NativeExpressCallback) null);
            }
        }
        if (isRewardVideo()) {
            List<TemplateInfo> getItems = AdConfig.getItemList(ad);
            for (TemplateInfo info : getItems) {
                TemplateBuilder templateBuilder = new TemplateBuilder();
                templateBuilder.setLabel(info.getLabel());
                templateBuilder.setCode(info.getCode());
                templateBuilder.setTemplateLabel(info.getLabel());
                UgenoAdUtils.render(info.getCode(), info.getLabel(), (NativeExpressCallback) null);
            }
            List<TemplateInfo> extra = ExtraConfig.getItems(ad);
            for (TemplateInfo templateInfo : extra) {
                TemplateBuilder templateBuilder = new TemplateBuilder();
                templateBuilder.setLabel(templateInfo.getLabel());
                templateBuilder.setCode(templateInfo.getCode());
                templateBuilder.setTemplateLabel(templateInfo.getLabel());
                UgenoAdUtils.render(templateInfo.getCode(), templateInfo.getLabel(), (NativeExpressCallback) null);
            }
        }
    }

    private void loadVideoAd(AdRequest request, AdModel ad, final RewardCallback callback) {
        // Without video meta the method returns here, and no completion callback is ever fired.
        if (AdVideoInfo.getOrCreateVideoMeta(ad) == null) {
            return;
        }
        // The ad and request are attached as extras so the video loader carries them with the
        // task.
        DownloadTask2 mVideoRequest = AdVideoInfo.buildVideoRequest(1, ad);
        mVideoRequest.putExtra(StringDecoder.decode(new byte[]{}, 136), ad);
        mVideoRequest.putExtra(StringCipher.decode(new byte[]{}, 176), request);
        VideoLoader.playVideo(mVideoRequest, new VideoCacheListener() {
            @Override
            public void onComplete(DownloadTask2 tk, int errorCode) {
                LogUtils2.debug(StringCipher.decode(new byte[]{}, 198), StringCipher.decode(new byte[]{}, 91));
                if (callback != null) {
                    callback.onPlayComplete();
                }
            }

            @Override
            public void onError(DownloadTask2 task, int errorCode, String msg) {
                LogUtils2.debug(StringCipher.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 116));
                // On error, completion is still reported when this ad's cache is complete;
                // otherwise the error is only logged.
                if (!AdVideoInfo.isCacheComplete(ad)) {
                    LogUtils2.debug(StringCipher.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 97));
                    return;
                }
                if (callback != null) {
                    callback.onPlayComplete();
                }
            }
        });
    }

    private void sendTrack(String codeId, AdModel ad) {
        try {
            AdCreative creative = ad.getCreative();
            // Creatives without an id are not tracked. Any throwable below is swallowed, so
            // tracking never interrupts material preparation.
            if (creative == null || TextUtils.isEmpty(creative.getId())) {
                return;
            }
            TrackRequest request = new TrackRequest(true);
            request.setEventTag(codeId);
            request.setType(8);
            request.setRequestId(ad.getRequestId());
            request.setSlotId(ad.getAdSlotId());
            request.setMaterialId(AdUtils.getMaterialId(ad));
            ImageRequest.of(creative).load(request);
        } catch (Throwable e) {
            //ignore
        }
    }

    private void saveExtraAdsInternal(AdResponse response) {
        AdModel model;
        // With one ad or fewer, nothing changes.
        if (response.getAds().size() <= 1) {
            return;
        }
        CacheState cacheState;
        // Every ad after the first is enabled for caching and serialised into a JSON array stored
        // as the first ad's items. For example, three ads give a two-element array.
        List<AdModel> ads = response.getAds().subList(1, response.getAds().size());
        JSONArray array = new JSONArray();
        for (AdModel ad : ads) {
            cacheState = ad.getCacheState();
            if (cacheState != null) {
                cacheState.setEnabled(true);
            }
            array.put(ad.toJson());
        }
        if (array.length() > 0) {
            model = response.getAds().get(0);
            model.setItemsJson(array.toString());
        }
    }

    public boolean isAdReady(final AdResponse response, AdRequest request) {
        // A non-null ad list must hold at least one ad. The result is true only when the first ad
        // passes the frequency check and has a non-zero source id, and callers treat true as not
        // deliverable.
        boolean ready = false;
        if (response != null) {
            List<AdModel> ads = response.getAds();
            if (ads != null) {
                AdModel firstAd = ads.get(0);
                if (AdFrequencyConfig.isAllowed(isRewardVideo(), firstAd, false)) {
                    int sourceId = AdFrequencyConfig.getSourceId(firstAd);
                    if (sourceId != 0) {
                        ready = true;
                    }
                }
            }
        }

        return ready;
    }

    @Override
    public void requestAd(final AdRequest request) {
        // A disabled slot returns without loading or reporting anything.
        if (!SdkContext.getSettings().isSlotEnabled(request.getCodeId())) {
            return;
        }
        SlotConfig config = new SlotConfig();
        // The slot config uses type 2. The bid type becomes 2 when the slot is a bidding slot or
        // has a positive floor such as 0.5.
        config.type = 2;
        if (SdkContext.getSettings().isBiddingSlot(request.getCodeId()) || request.getBidFloor() > 0.0F) {
            config.bidType = 2;
        }

        SdkContext.getAdLoader().loadAd(request, config, isRewardVideo() ? 7 : 8, new AdRequester.LoadListener() {
            @Override
            public void onError(int code, String msg, ReportData report) {
                // Load errors set only the code and message before sending, without the extra JSON
                // that sendError adds.
                report.setCount(code);
                report.setName(msg);
                ReportData.report(report);
            }

            @Override
            public void onSuccess(AdResponse response, ReportData report) {
                if (response.getAds() != null) {
                    if (!response.getAds().isEmpty()) {
                        AdModel ad = response.getAds().get(0);
                        // Unlike loadRewardCallback, success here never builds a callback: a
                        // deliverable ad is only stored, announced as cached and reported as an
                        // event.
                        if (handleCachedAd(request.getCodeId(), ad)) {
                            return;
                        }
                        if (ad.isPreloadReady() && !isAdReady(response, request)) {
                            saveExtraAdsInternal(response);
                            if (callback != null) {
                                callback.getLoader().onCachedAd(request, ad);
                            }
                            JSONObject ext;
                            ext = new JSONObject();
                            try {
                                ext.put(StringCipher.decode(new byte[]{}, 66), RewardTypeUtils.getRewardType(isRewardVideo()));
                                ext.put(StringCipher.decode(new byte[]{}, 72), ad.getTrackId());
                                ext.put(StringCipher.decode(new byte[]{}, 38), ad.getTrackTime());
                            } catch (Exception e) {
                                //ignore
                            }
                            EventReporter.getInstance().reportAdEvent(ad, StringCipher.decode(new byte[]{}, 18), ext);
                        } else {
                            // A first ad that is not deliverable reports -4 and then returns, so
                            // -3 is not also sent.
                            sendError(request.getCodeId(), -4, ErrorMessages.getMessage(-4), report);
                        }
                        return;
                    }
                }
                // Reached only for a null or empty ad list.
                sendError(request.getCodeId(), -3, ErrorMessages.getMessage(-3), report);
            }
        });
    }
}
