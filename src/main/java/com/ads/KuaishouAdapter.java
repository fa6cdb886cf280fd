/*
 * Routes ad requests from a mediation layer to the Kuaishou SDK, choosing a load or show call by
 * comparing the request's type string with a set of decoded constants. init must run first: it
 * creates one agent per ad format, and loadAD, openAD, closeAD and clearTimeOutAd all read those
 * fields. Loaded ads are held in each agent's adMap, keyed by the request's ad key. openAD and
 * closeAD take entries out of that map to show or dismiss them, while clearTimeOutAd reports a
 * lost bid and drops the entry. The SDK itself is started through KsInitHelper, from loadAdSource
 * or openSplash, and loadAD does nothing until that has happened.
 */
package com.ads;

import app.activity.tracker.ActivityTracker;
import app.assets.AdLogUtil;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.BaseAdAdapter;
import app.ads.config.ParamStore;
import app.ads.core.util.EcpmUtil;
import ad.box.util.ScreenWidthHelper;
import app.ads.core.view.FeedAdHolder;
import app.lang.codec.string.impl.StringDecoder;
import com.alvotec.text.cipher.StringCipher;
import com.user.UserInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import adapter.kuaishou.impl.agent.KsSplashLoadListener;
import adapter.kuaishou.impl.agent.KsPlaqueAgent;
import adapter.kuaishou.impl.agent.KsSplashAdListener;
import adapter.kuaishou.impl.agent.KsVideoAgent;
import adapter.kuaishou.impl.agent.KsPlaqueVideoAgent;
import adapter.kuaishou.impl.agent.KsSplashAgent;
import adapter.kuaishou.impl.agent.KsInteractionListener;
import adapter.kuaishou.impl.agent.KsInitHelper;
import adapter.kuaishou.impl.agent.KsRewardLoadListener;
import adapter.kuaishou.impl.agent.KsInterstitialLoadListener;
import adapter.kuaishou.impl.agent.KsMsgNativeAgent;
import adapter.kuaishou.impl.agent.KsNativeLoadListener;
import adapter.kuaishou.impl.agent.KsConfigFeedListener;
import adapter.kuaishou.impl.agent.KsDrawAgent;
import adapter.kuaishou.impl.agent.KsVideoInteractionListener;
import adapter.kuaishou.impl.agent.KsFullScreenLoadListener;
import adapter.kuaishou.impl.agent.KsMsgModelAgent;
import adapter.kuaishou.impl.agent.KsFullScreenInteractionListener;
import adapter.kuaishou.impl.agent.KsDrawLoadListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for one ad network. It keeps one agent object per format so that loaded ads and
 * per-format state live beyond a single call.
 */
public class KuaishouAdapter extends BaseAdAdapter {

    public static String TAG = "ad-kuaishou";
    private static final String adapterName = StringCipher.decode(new byte[]{}, 174);
    /**
     * These agent fields stay null until init runs. Calling loadAD before that makes the
     * requireNonNull checks throw a NullPointerException, and calling openAD or clearTimeOutAd
     * before that fails on the field access.
     */
    private KsSplashAgent ksSpalshAgent;
    private KsPlaqueAgent ksPlaqueAgent;
    private KsVideoAgent ksVideoAgent;
    private KsDrawAgent ksDrawAgent;
    private KsMsgModelAgent ksMsgModelAgent;
    private KsMsgNativeAgent ksMsgNativeAgent;
    private KsPlaqueVideoAgent ksPlaqueVideoAgent;

    @Override
    public boolean init(Activity activity) {
        ksSpalshAgent = new KsSplashAgent();
        ksPlaqueAgent = new KsPlaqueAgent();
        ksVideoAgent = new KsVideoAgent();
        ksMsgModelAgent = new KsMsgModelAgent();
        ksDrawAgent = new KsDrawAgent();
        ksMsgNativeAgent  = new KsMsgNativeAgent();
        ksPlaqueVideoAgent = new KsPlaqueVideoAgent();
        super.init(activity);
        return true;

    }

    @Override
    public void loadAD(AdRequest adRequest) {
        AdLogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 115) + adRequest.getType());

        // When the SDK is not yet initialized the method returns without any callback, so the
        // request neither loads nor fails.
        if (!KsInitHelper.isInitialized) {
            return;
        }

        // Records the type against the placement id before any branch runs, including the failure
        // branch for unknown types.
        KsGroupAgent.setAdType(adRequest.getPlacementId(), adRequest.getType());

        String adType = adRequest.getType();
        if (adType.equals(StringCipher.decode(new byte[]{}, 228))) {
            KsPlaqueAgent ksPlaqueAgent = this.ksPlaqueAgent;
            Objects.requireNonNull(ksPlaqueAgent);
            // The placement id must be a plain decimal number or parseLong throws
            // NumberFormatException. Only the two branches that call trim() accept surrounding
            // spaces: " 123 " works there and throws everywhere else.
            long parseLong = Long.parseLong(adRequest.getPlacementId());
            KsScene scene = new KsScene.Builder(parseLong).build();
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsInterstitialLoadListener(ksPlaqueAgent, adRequest));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 215))) {
            KsSplashAgent ksSpalshAgent = this.ksSpalshAgent;
            Objects.requireNonNull(ksSpalshAgent);
            KsScene scene = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId().trim())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashAdListener(ksSpalshAgent, adRequest));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 76))) {
            KsMsgNativeAgent ksMsgNativeAgent = this.ksMsgNativeAgent;
            Objects.requireNonNull(ksMsgNativeAgent);
            // adNum(1) asks the SDK for a single ad.
            KsScene scene = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId())).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsNativeLoadListener(ksMsgNativeAgent, adRequest));
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 82))) {
            Objects.requireNonNull(ksDrawAgent);
            KsScene scene = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId())).adNum(1).build();
            // Unlike the other branches, the draw listener receives only the request; the agent is
            // checked for null but not passed on.
            KsAdSDK.getLoadManager().loadDrawAd(scene, new KsDrawLoadListener(adRequest));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 120))) {
            KsVideoAgent ksVideoAgent = this.ksVideoAgent;
            Objects.requireNonNull(ksVideoAgent);
            long parseLong = Long.parseLong(adRequest.getPlacementId());
            JSONObject object = new JSONObject();
            // If a put fails, the stack trace is printed and the partly filled JSON is still sent.
            try {
                object.put("tradeId", adRequest.getTradeId());
                object.put("", adRequest.getCustomData());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("thirdUserId", UserInfo.getUserId());
            map.put("extraData", object.toString());
            AdLogUtil.logDebugMessage("SHLogUtil", UserInfo.getUserId() + "+++" + object.toString());
            // The user id and the JSON string reach the SDK as reward callback extra data.
            KsScene scene = new KsScene.Builder(parseLong).rewardCallbackExtraData(map).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardLoadListener(ksVideoAgent, adRequest));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 51))) {
            Objects.requireNonNull(ksMsgModelAgent);
            // The width parameter must be present and numeric; a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException. For example, "0" becomes the
            // screen width (1080 on a 1080-pixel-wide screen), while "600" is used as given.
            int intValue = Integer.valueOf((String) adRequest.getParams().get("width"));
            // a width of 0 falls back to the screen width
            if (intValue == 0) {
                intValue = ScreenWidthHelper.getScreenWidth();
            }
            AdLogUtil.logDebugMessage(TAG, "trueWidth = " + intValue);
            KsScene scene = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId())).width(intValue).adNum(1).build();
            // The holder is tagged with the "model" style and travels with the listener, which
            // receives it together with the request.
            FeedAdHolder holder = new FeedAdHolder(AdManager.getShared().getApplication(), adRequest);
            holder.setStyle("model");
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsConfigFeedListener(adRequest, holder));
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 232))) {
            KsPlaqueVideoAgent ksPlaqueVideoAgent = this.ksPlaqueVideoAgent;
            Objects.requireNonNull(ksPlaqueVideoAgent);
            long parseLong = Long.parseLong(adRequest.getPlacementId().trim());
            // Passing null to getOrientation lets the agent choose the orientation without an
            // activity.
            KsScene scene = new KsScene.Builder(parseLong).screenOrientation(ksPlaqueVideoAgent.getOrientation(null))
                    .build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsFullScreenLoadListener(ksPlaqueVideoAgent, adRequest));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 138))) {
            // known type without a load here
        } else {
            // Only unrecognised types reach this branch and get a load failure. The type handled
            // just above gets no callback at all.
            adRequest.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 194));
        }
    }

    @Override
    public void openAD(AdRequest adRequest, ActivityHost activityHost) {
        AdLogUtil.logDebugMessage(TAG, StringCipher.decode(new byte[]{}, 216) + adRequest.getType());
        String adType = adRequest.getType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 144))) {
            KsSplashAgent ksSpalshAgent = this.ksSpalshAgent;
            KsSplashScreenAd ad = ksSpalshAgent.adMap.get(adRequest.getAdKey());
            // The entry is removed before the null check, so each loaded splash can be opened at
            // most once. A second open finds null and reports a show failure.
            ksSpalshAgent.adMap.remove(adRequest.getAdKey());
            if (ad != null) {
                if (adRequest.isBidding()) {
                    // For bidding requests, the SDK's own ECPM is converted by EcpmUtil and set
                    // back as the bid price before showing.
                    ad.setBidEcpm(EcpmUtil.toBidEcpm(ad.getECPM()));
                }
                // Display is handed to the shared KsSplashAgent instance, not to this adapter's
                // field.
                KsSplashAgent.getInstance().showSplash(adRequest, activityHost, ad);
            } else {
                adRequest.notifyShowFailed("", "ksSplashScreenAd is null");
            }
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 8))) {
            // The interstitial stays in adMap after showing, so closeAD and clearTimeOutAd can
            // still find it later.
            KsInterstitialAd ad = ksPlaqueAgent.adMap.get(adRequest.getAdKey());
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            String subType = adRequest.getSubType();
            // sound stays off when the interstitial follows a video
            KsVideoPlayConfig config = builder.videoSoundEnable(!subType.equals("plaquevideo_plaque")
                    && !subType.equals("rewardvideo_plaque")).build();
            if (ad != null) {
                if (adRequest.isBidding()) {
                    ad.setBidEcpm(EcpmUtil.toBidEcpm(ad.getECPM()));
                }
                ad.setAdInteractionListener(new KsInteractionListener(adRequest));
                // The host's activity is only checked for presence. The ad is shown on whatever
                // activity ActivityTracker reports as current. Without a host activity, nothing is
                // shown and no failure is reported.
                if (activityHost != null && activityHost.getActivity() != null) {
                    KsGroupAgent.tjShowEvent(adRequest);
                    AdLogUtil.logInfoMessage(TAG, "KsInterstitialAdAgent show with Activity : "
                            + ActivityTracker.Companion.getInstance().getCurrentActivity());
                    ad.showInterstitialAd(ActivityTracker.Companion.getInstance().getCurrentActivity(), config);
                } else {
                    AdLogUtil.logDebugMessage(TAG, "KsInterstitialAdAgent    container is null");
                }
            } else {
                AdLogUtil.logErrorMessage(TAG, "KsInterstitialAdAgent    Video is null or is not enable");
                adRequest.notifyShowFailed("", "Video is null or is not enable");
            }
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 53))) {
            KsVideoAgent ksVideoAgent = this.ksVideoAgent;
            KsRewardVideoAd ad = ksVideoAgent.adMap.get(adRequest.getAdKey());
            ksVideoAgent.adMap.remove(adRequest.getAdKey());
            // A reward video must also report isAdEnable, otherwise it counts as a show failure.
            if (ad != null && ad.isAdEnable()) {
                // The agent's reward flag is cleared before each show, so a reward from an earlier
                // video does not carry over.
                ksVideoAgent.rewarded = false;
                // Landscape is chosen when the orientation equals 2, which is
                // Configuration.ORIENTATION_LANDSCAPE. The host activity's configuration takes
                // precedence over the application's.
                Configuration configuration = AdManager.getShared().getApplication().getResources().getConfiguration();
                if (activityHost != null && activityHost.getActivity() != null) {
                    configuration = activityHost.getActivity().getResources().getConfiguration();
                }
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(configuration.orientation == 2)
                        .videoSoundEnable(true).build();
                ad.setRewardAdInteractionListener(new KsVideoInteractionListener(ksVideoAgent, adRequest));
                if (activityHost != null && activityHost.getActivity() != null) {
                    // Unlike the splash and interstitial paths, the bid ECPM is set only when an
                    // activity is available to show on.
                    if (adRequest.isBidding()) {
                        ad.setBidEcpm(EcpmUtil.toBidEcpm(ad.getECPM()));
                    }
                    KsGroupAgent.tjShowEvent(adRequest);
                    ad.showRewardVideoAd(activityHost.getActivity(), config);
                } else {
                    AdLogUtil.logDebugMessage(TAG, "KSAgent     container is null");
                }
            } else {
                AdLogUtil.logErrorMessage(TAG, "KSAgent     Video is null or is not enable");
                adRequest.notifyShowFailed("", "Video is null or is not enable");
            }
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 243))) {
            KsPlaqueVideoAgent ksPlaqueVideoAgent = this.ksPlaqueVideoAgent;
            KsFullScreenVideoAd ad = ksPlaqueVideoAgent.adMap.get(adRequest.getAdKey());
            // The show state for this key is reset to false before the ad is checked, so it is
            // written even when the show then fails.
            ksPlaqueVideoAgent.showStates.put(adRequest.getAdKey(), Boolean.FALSE);
            ksPlaqueVideoAgent.adMap.remove(adRequest.getAdKey());
            if (ad != null && ad.isAdEnable()) {
                if (adRequest.isBidding()) {
                    ad.setBidEcpm(EcpmUtil.toBidEcpm(ad.getECPM()));
                }
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenInteractionListener(ksPlaqueVideoAgent, adRequest));
                KsGroupAgent.tjShowEvent(adRequest);
                // The activity may be null here and is passed to both getOrientation and
                // showFullScreenVideoAd as it is.
                Activity activity = activityHost != null ? activityHost.getActivity() : null;
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                        .showLandscape(ksPlaqueVideoAgent.getOrientation(activity) == 2).build();
                ad.showFullScreenVideoAd(activity, config);
            } else {
                AdLogUtil.logErrorMessage(TAG, "KSAgent     Full screen video is null or is not enable");
                adRequest.notifyShowFailed("", "Full screen video is null or is not enable");
            }
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String adType = adRequest.getType();
        AdLogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 27) + adRequest.getType());
        if (adType.equals(StringCipher.decode(new byte[]{}, 132))) {
            KsPlaqueAgent ksPlaqueAgent = this.ksPlaqueAgent;
            Objects.requireNonNull(ksPlaqueAgent);
            AdLogUtil.logInfoMessage(TAG, "KsInterstitialAdAgent closeIntersitial");
            KsInterstitialAd ad = ksPlaqueAgent.adMap.get(adRequest.getAdKey());
            // The ad is removed from adMap whether or not the dismissal below succeeds.
            ksPlaqueAgent.adMap.remove(adRequest.getAdKey());
            if (ad instanceof b_2) {
                // the SDK keeps the interstitial dialog in a private field; dismiss it by reflection
                Object dialog = null;
                try {
                    // The field is looked up by a fixed name. If it is missing or not accessible,
                    // the stack trace is printed, dialog stays null, and no close or finished
                    // notice is sent.
                    Field declaredField = b_2.class.getDeclaredField("");
                    declaredField.setAccessible(true);
                    dialog = declaredField.get(ad);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (dialog instanceof Dialog) {
                    ((Dialog) dialog).dismiss();
                    // Closed and finished are reported only after a Dialog was actually found and
                    // dismissed.
                    adRequest.notifyAdClosed();
                    adRequest.notifyAdFinished();
                }
            }
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 154))) {
            Objects.requireNonNull(ksMsgNativeAgent);
            // For this type, closing only reports that the ad finished.
            adRequest.notifyAdFinished();
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 231))) {
            Objects.requireNonNull(ksVideoAgent);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 58))) {
            Objects.requireNonNull(ksPlaqueVideoAgent);
        }
    }

    @Override
    public void checkAD(AdRequest adRequest) {

    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        String adType = adRequest.getType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 197))) {
            KsPlaqueAgent ksPlaqueAgent = this.ksPlaqueAgent;
            KsInterstitialAd ad = ksPlaqueAgent.adMap.get(adRequest.getAdKey());
            if (adRequest.isBidding()) {
                // For bidding requests the stored ad must exist; if the key is absent, ad is null
                // and getECPM throws. The ad's own ECPM, converted by EcpmUtil, is stored as
                // winEcpm in the agent's failure reason, which is then reported with code 2.
                ksPlaqueAgent.failedReason.winEcpm = EcpmUtil.toWinEcpm(ad.getECPM());
                ad.reportAdExposureFailed(2, ksPlaqueAgent.failedReason);
            }
            ksPlaqueAgent.adMap.remove(adRequest.getAdKey());
        } else if (adType.equals(StringCipher.decode(new byte[]{}, 101))) {
            KsSplashAgent ksSpalshAgent = this.ksSpalshAgent;
            KsSplashScreenAd ad = ksSpalshAgent.adMap.get(adRequest.getAdKey());
            if (adRequest.isBidding()) {
                // The splash failure reason is a static field on KsSplashAgent, shared across
                // instances, unlike the per-agent fields of the other branches.
                KsSplashAgent.failedReason.winEcpm = EcpmUtil.toWinEcpm(ad.getECPM());
                ad.reportAdExposureFailed(2, KsSplashAgent.failedReason);
            }
            ksSpalshAgent.adMap.remove(adRequest.getAdKey());
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 217))) {
            KsMsgNativeAgent ksMsgNativeAgent = this.ksMsgNativeAgent;
            Objects.requireNonNull(ksMsgNativeAgent);
            if (adRequest.isBidding()) {
                // The native ad is looked up twice. Both lookups need the key to be present, or
                // the first one throws.
                ksMsgNativeAgent.failedReason.winEcpm = EcpmUtil.toWinEcpm(ksMsgNativeAgent.adMap.get(adRequest.getAdKey())
                        .getECPM());
                ksMsgNativeAgent.adMap.get(adRequest.getAdKey())
                        .reportAdExposureFailed(2, ksMsgNativeAgent.failedReason);
            }
            ksMsgNativeAgent.adMap.remove(adRequest.getAdKey());
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 98))) {
            KsVideoAgent ksVideoAgent = this.ksVideoAgent;
            KsRewardVideoAd ad = ksVideoAgent.adMap.get(adRequest.getAdKey());
            if (adRequest.isBidding()) {
                ksVideoAgent.failedReason.winEcpm = EcpmUtil.toWinEcpm(ad.getECPM());
                ad.reportAdExposureFailed(2, ksVideoAgent.failedReason);
            }
            ksVideoAgent.adMap.remove(adRequest.getAdKey());
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 156))) {
            KsPlaqueVideoAgent ksPlaqueVideoAgent = this.ksPlaqueVideoAgent;
            KsFullScreenVideoAd ad = ksPlaqueVideoAgent.adMap.get(adRequest.getAdKey());
            if (adRequest.isBidding()) {
                ksPlaqueVideoAgent.failedReason.winEcpm = EcpmUtil.toWinEcpm(ad.getECPM());
                ad.reportAdExposureFailed(2, ksPlaqueVideoAgent.failedReason);
            }
            ksPlaqueVideoAgent.adMap.remove(adRequest.getAdKey());
        }
    }

    @Override
    public void loadAdSource(ParamStore AdEntity) {
        KsInitHelper.init(AdManager.getShared().getApplication(), AdEntity.getSecond());
    }

    @Override
    public String getName() {
        // The adapter name is a decoded constant. The same value is returned on every call.
        return StringCipher.decode(new byte[]{}, 2);
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are left entirely to the base adapter.
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String adPlatform, String adId, String spaceId, String mediationId) {
        KsSplashAgent splashAgent = KsSplashAgent.getInstance();
        Objects.requireNonNull(splashAgent);
        AdLogUtil.logDebugMessage(TAG, "KSSpalsh   openSplash - id = " + adPlatform + " appId = " + adId);
        if (adPlatform != null && adId != null) {
            AdLogUtil.logDebugMessage(TAG, "KSSpalsh   Start load Splash");
            // The position id is stored on the static field before init and load, so it is already
            // set when KsSplashLoadListener callbacks run.
            KsSplashAgent.splashPosId = adPlatform;
            KsInitHelper.init(AdManager.getShared().getApplication(), adId);
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlatform)).build();
            // This listener gets only the shared agent and no AdRequest, so no request callbacks
            // are issued from here.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashLoadListener(splashAgent));
        } else {
            AdLogUtil.logDebugMessage(TAG, "KSSpalsh   appId or code is null");
        }
    }
}
