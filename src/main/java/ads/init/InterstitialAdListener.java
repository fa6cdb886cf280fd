/*
 * Connects a Baidu interstitial's lifecycle callbacks to one AdRequest and to the
 * InterstitialAdLoader that created it. Once the ad is cached, a non-bidding request is shown at
 * once. A bidding request instead reads the ad's ECPM level from the loader's loadedAds map and
 * waits on a ShowCallback for the bid result. Closing the ad starts the next request queued in the
 * loader, and a load failure drops the ad from loadedAds.
 */
package ads.init;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;
import com.util.text.codec.StringCodec;

public class InterstitialAdListener implements ExpressInterstitialListener {
    /**
     * Shared with every other listener made by the same loader; its loadedAds and pendingAds are
     * read and changed here.
     */
    public final InterstitialAdLoader loader;
    public final AdRequest request;


    @Override
    public void onADLoaded() {
        request.markLoaded();
        if (!request.isBidding()){
            // Non-bidding requests report their configured price.
            Inspent.tjEvent(request,request.getPrice() + "");
        }else{

            if (TextUtils.isEmpty(loader.loadedAds.get(request.getId()).getECPMLevel())) {
                Logger2.logDebug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 32));
            } else {

                // Bidding requests report the SDK's level after an integer round trip, so "0120"
                // is sent as "120"; the text must be a decimal integer or parseInt throws.
                Inspent.tjEvent(request,Integer.parseInt(loader.loadedAds.get(request.getId()).getECPMLevel()) + "");
            }
        }

        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 153));
    }

    @Override
    public void onAdCacheSuccess() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 230) + request.getId());

        if (!request.isBidding()) {
            request.show();
            return;
        }
        ExpressInterstitialAd ad = loader.loadedAds.get(request.getId());
        // Attached before showWithPrice so it is already in place when the bid is settled; onWin
        // shows the ad, onFail reports a bidding failure.
        request.setShowCallback(new ShowCallback(this));
        if (ad == null || TextUtils.isEmpty(ad.getECPMLevel())) {
            // A missing ad or an empty level fails the request with an empty code instead of
            // bidding.
            request.reportFail("", StringDecoder.decode(new byte[]{}, 154));
        } else {
            int ecpm =
                    Integer.parseInt(ad.getECPMLevel());
            request.showWithPrice(ecpm);
        }


    }

    @Override
    public void onAdClose() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 136));
        request.onClose();
        request.onDismiss();

        // Only the oldest queued request is started per close. It is read before removal, and if
        // loadAd queues it again that copy goes to the end, so index 0 is still the entry removed.
        if (loader.pendingAds.size() > 0) {
            loader.loadAd(loader.pendingAds.get(0));
            loader.pendingAds.remove(0);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {

        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 11) + message);
        // Dropped before reporting, so later lookups by this id, such as in onAdCacheSuccess, find
        // no ad.
        loader.loadedAds.remove(request.getId());
        request.reportFail(code + "", message);
    }

    @Override
    public void onNoAd(int code, String message) {
        // Only logged; the request is not failed here.
        Logger2.logDebugMessage(BaiduAdapter.TAG, AppUtils.newBuilderWithInt(code).append(StringDecoder.decode(new byte[]{}, 115)).append(message).toString());
    }


    public InterstitialAdListener(InterstitialAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onADExposed() {
        request.reportExposed();
        Inspent.tjShowEvent(request);
    }

    @Override
    public void onADExposureFailed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 239));

    }

    @Override
    public void onAdCacheFailed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 58));
        request.reportFail("", StringCodec.decode(new byte[]{}, 8));
    }

    @Override
    public void onAdClick() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 254));
        request.reportClick();
    }

    @Override
    public void onLpClosed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 93));
    }
}
