/*
 * Loads and runs Baidu splash ads, splitting the callbacks between two AdRequest fields: load
 * results go to adUnit and display events go to listener. For a bidding load, the ad is looked up
 * in splashAds by request id and its eCPM is reported. An inline callback then either marks the
 * request ready or reports the bidding failure. Dismissal, skip and landing page close each notify
 * listener and then post destroyAd, which tears down the current ad and its container.
 */
package ads.init;

import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.ads.config.AdRequest;
import app.codec.StringDecoder;
import app.text.TextDecoder;
import app.ads.base.common.ui.ViewUtil;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;

import java.lang.ref.SoftReference;

/**
 * 开屏广告
 */
public class SplashAdLoader extends AdBase {


    /**
     * Receives the display events: present, click, exposure and close.
     */
    public AdRequest listener = null;
    /**
     * Receives the load results, and its request id is the key for splashAds lookups and removals.
     */
    public AdRequest adUnit = null;
    public SparseArray<SplashAd> splashAds = new SparseArray<>();
    public SplashAd splashAd;
    /**
     * A SoftReference built around null yields null, so container starts empty and destroyAd does
     * nothing until the container is assigned.
     */
    public ViewGroup container = new SoftReference<ViewGroup>(null).get();

    /**
     * Runs as a posted task rather than inside the ad callback. When container is null nothing is
     * torn down. splashAd is nulled after destroy so a later call does not destroy the same ad
     * again.
     */
    public void destroyAd() {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                //销毁广告
                if (container != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ViewUtil.removeFromParent(container);
                }

            }
        });
    }


    /**
     * 广告事件监听
     */
    public SplashInteractionListener interactionListener = new SplashInteractionListener() {

        @Override
        public void onADLoaded() {
            // Load events that arrive while no adUnit is set are ignored.
            if (adUnit != null) {
                Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 61));
                adUnit.onLoaded();
                if (adUnit.isBidding()) {
                    SplashAd availableSplashAd = splashAds.get(adUnit.getRequestId());
                    adUnit.setBiddingCallback(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onWin() {
                            adUnit.onReady();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFailure(splashAds, adUnit);
                        }
                    });
                    // A missing ad or an empty eCPM level ends the bid as a load error instead of
                    // a price. A level of "120" is parsed to 120 and reported both to the event
                    // report and to reportEcpm.
                    if (availableSplashAd != null && !TextUtils.isEmpty(availableSplashAd.getECPMLevel())) {
                        int ecpmI = Integer.parseInt(availableSplashAd.getECPMLevel());
                        Inspent.tjEvent(adUnit, ecpmI + "");
                        adUnit.reportEcpm(ecpmI);
                    } else {
                        adUnit.onLoadError("", StringDecoder.decode(new byte[]{}, 142));
                    }
                } else {
                    Inspent.tjEvent(adUnit, adUnit.getPrice() + "");
                    adUnit.onReady();
                }
            }
        }

        @Override
        public void onAdDismissed() {
            Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 163));
            if (listener != null) {
                listener.onClose();
            }
            destroyAd();
        }

        @Override
        public void onAdPresent() {
            Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 143));
            listener.onPresent();
            Inspent.tjShowEvent(listener);
        }

        @Override
        public void onAdClick() {
            Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 230));
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onLpClosed() {
            Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 9));
            if (listener != null) {
                listener.onClose();
            }
            destroyAd();
        }

        @Override
        public void onAdExposed() {
            // Success is reported to listener on exposure, not on presentation.
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onAdFailed(String s) {
            Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 196) + s);
            if (adUnit != null) {
                // The failed ad is removed from splashAds before the failure is reported, so no
                // later lookup by this request id finds it.
                splashAds.remove(adUnit.getRequestId());
                adUnit.reportFailure(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 110), TextDecoder.decode(new byte[]{}, 184), s);
            }
        }

        @Override
        public void onAdSkip() {
            Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 129));
            if (listener != null) {
                listener.onClose();
            }
            destroyAd();
        }

        @Override
        public void onAdCacheFailed() {
            // Cache results are only logged, and readiness is decided solely in onADLoaded.
            Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 236));
        }

        @Override
        public void onAdCacheSuccess() {
            Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 78));
        }
    };
}
