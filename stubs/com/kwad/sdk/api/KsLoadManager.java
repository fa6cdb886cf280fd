// Stand-in for the ad SDK's com.kwad.sdk.api.KsLoadManager: every load hands back one plain ad at once, with no
// network; only a test's own call to failNextLoad makes the next load fail.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK, which requests ads over the network and reports back later, each load here
 * ignores the scene, so adNum never changes the one-ad list, and calls the listener on the
 * caller's thread before returning. A failure set by failNextLoad is spent by whichever load comes
 * next, of any ad type, and is then cleared.
 */
public class KsLoadManager {
    private Integer failCode;
    private String failMessage;

    /** Makes the next load report this error (for tests). */
    public void failNextLoad(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    private boolean failed(ErrorListener listener) {
        if (failCode == null) {
            return false;
        }
        int code = failCode;
        failCode = null;
        listener.onError(code, failMessage);
        return true;
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!failed(listener)) {
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!failed(listener)) {
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        }
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (!failed(listener)) {
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
        }
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!failed(listener)) {
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!failed(listener)) {
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        }
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!failed(listener)) {
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!failed(listener)) {
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
        }
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        default void onRequestResult(int adNumber) {
        }
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(KsBannerAd ad);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }
}
