/*
 * Handles the bidding result for a rendered splash ad. A win marks the request shown. A loss
 * reports a loss price to the stored CSJSplashAd and drops it from the manager's splashAds map.
 */
package ad.express;

import ad.box.util.RemoteConfigManager;
import app.ads.config.AdRequest;
import app.assets.Logger2;
import com.ads.headline.HeadlineAdAdapter;
import com.text.codec.core.ByteStringDecoder;
import app.codec.StringDecoder;

public class SplashBiddingCallback implements AdRequest.AdRequestCallback {
    public final SplashLoadListener listener;

    public SplashBiddingCallback(SplashLoadListener splashLoadListener) {
        this.listener = splashLoadListener;
    }

    @Override
    public void onWin() {
        listener.request.markShown();
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 39) + listener.request.getAdKey());

    }

    @Override
    public void onFail() {
        // The loss price comes from passing an integer from the ad's media extra info through
        // RemoteConfigManager.randomUpperRange. Nothing is reported if the ad is no longer stored.
        if (listener.manager.splashAds.get(listener.request.getAdKey()) != null)
            listener.manager.splashAds.get(listener.request.getAdKey()).loss((double) RemoteConfigManager.randomUpperRange((Integer) listener.manager.splashAds.get(listener.request.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 1))), ByteStringDecoder.decode(new byte[]{}, 222), null);
        // The entry is removed even when no ad was stored, so a later loss callback for the same
        // key does nothing.
        listener.manager.splashAds.remove(listener.request.getAdKey());

    }

}
