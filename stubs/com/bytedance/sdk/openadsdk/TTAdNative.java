// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdNative, which this repository does not hold: only the members its callers use.
// Each load hands back plain placeholder ads at once, without network; a test can make the next load fail with failNextLoad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTAdNative {
    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }
    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }
    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        default void onFullScreenVideoCached() { }
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) { }
    }
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        default void onRewardVideoCached() { }
        default void onRewardVideoCached(TTRewardVideoAd ad) { }
    }
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static CSJAdError nextError;

    /** Makes the next load of any kind fail with this code and message (for tests). */
    public static void failNextLoad(int code, String message) { nextError = new CSJAdError(code, message); }

    private static CSJAdError takeError() {
        CSJAdError error = nextError;
        nextError = null;
        return error;
    }

    private final Context context;

    public TTAdNative(Context context) { this.context = context; }

    private int count(AdSlot slot) { return Math.max(1, slot.getAdCount()); }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        CSJAdError e = takeError();
        if (e != null) { listener.onError(e.getCode(), e.getMsg()); return; }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) ads.add(new TTFeedAd(context));
        listener.onFeedAdLoad(ads);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        CSJAdError e = takeError();
        if (e != null) { listener.onError(e.getCode(), e.getMsg()); return; }
        List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) ads.add(new TTNativeAd(context));
        listener.onNativeAdLoad(ads);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        CSJAdError e = takeError();
        if (e != null) { listener.onError(e.getCode(), e.getMsg()); return; }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadNativeExpressAd(slot, listener); }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) { loadNativeExpressAd(slot, listener); }

    /**
     * Load and both cached callbacks fire at once, with nothing fetched; the SDK reports cached
     * only after the video is downloaded.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        CSJAdError e = takeError();
        if (e != null) { listener.onError(e.getCode(), e.getMsg()); return; }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        CSJAdError e = takeError();
        if (e != null) { listener.onError(e.getCode(), e.getMsg()); return; }
        RewardAd ad = new RewardAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * The timeout is ignored here; in the SDK a splash not loaded within it fails.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJAdError e = takeError();
        if (e != null) { listener.onSplashLoadFail(e); return; }
        CSJSplashAd ad = new CSJSplashAd(context);
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    /** The placeholder reward video: showing it reports shown, played through, reward granted and closed. */
    static class RewardAd implements TTRewardVideoAd {
        private final Map<String, Object> mediaExtraInfo = new HashMap<>();
        private RewardAdInteractionListener listener;

        /**
         * The activity is ignored, and show, complete, reward and close fire back to back; the SDK
         * plays the video there and grants the reward only once it is watched.
         */
        @Override public void showRewardVideoAd(Activity activity) {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new android.os.Bundle());
            listener.onAdClose();
        }
        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }
        /**
         * The play-again and download listeners are dropped here, while the SDK calls them.
         */
        @Override public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) { }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public int getInteractionType() { return 3; }
        @Override public void win(Double price) { }
        @Override public void loss(Double price, String reason, String winBidder) { }
        @Override public void setPrice(Double price) { }
        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
    }
}
