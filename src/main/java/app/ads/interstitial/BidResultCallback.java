/*
 * Handles the bidding result that AdLoadListener attaches to a bidding request once its view has
 * rendered. A loss sends the SDK a loss notice priced by RemoteConfigManager.randomUpperRange from
 * the view's eCPM. A win publishes the listener's NativeAdData on the request, which non-bidding
 * requests get directly at render time.
 */
package app.ads.interstitial;

import app.ads.config.AdRequest;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;
import app.support.text.codec.impl.TextDecoder;
import com.runtime.strings.codec.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

public class BidResultCallback implements AdRequest.AdRequestCallback {
    public final AdLoadListener listener;
    public final NativeExpressADView adView;

    public BidResultCallback(AdLoadListener loadListener, NativeExpressADView v) {
        listener = loadListener;
        adView = v;
    }

    @Override
    public void onFail() {
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 179));
        adView.sendLossNotification(RemoteConfigManager.randomUpperRange(adView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 239));
    }

    @Override
    public void onWin() {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 127), TextDecoder.decode(new byte[]{}, 201));
        listener.request.setNativeAd(listener.adData);
    }


}
