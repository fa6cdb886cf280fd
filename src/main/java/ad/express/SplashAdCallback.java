package ad.express;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Hears the shown Pangle splash of a bidding load and reports show, click and close on the manager's current request. */
public class SplashAdCallback implements CSJSplashAd.SplashAdListener {
    public final SplashAdManager manager;

    public SplashAdCallback(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        if (manager.currentRequest != null) {
            manager.currentRequest.notifyShown();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        if (manager.currentRequest != null) {
            manager.currentRequest.notifyClick();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (manager.currentRequest != null) {
            manager.dismissSplash(manager.currentRequest);
        }
    }
}
