/*
 * Turns Baidu full-screen video callbacks for one AdRequest into that request's notifications.
 * After a load, a bidding request gets a BiddingResultListener and reports its ecpm, while a
 * non-bidding request is marked successful at its default ecpm. A failure removes the stored ad
 * from the loader. A close reports closed and finished, then loads the oldest queued request. The
 * other callbacks only log.
 */
package ads.init;

import app.assets.Logger2;
import app.ads.config.AdRequest;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;
import com.text.codec.base.StringDecoder;

public class FullScreenAdListener implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenVideoLoader loader;
    public final AdRequest adRequest;

    public FullScreenAdListener(FullScreenVideoLoader loader, AdRequest adRequest) {
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClick() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 152));
        adRequest.notifyClick();
    }

    @Override
    public void onAdClose(float v) {
        Logger2.logDebugMessage(BaiduAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 123));
        adRequest.notifyClosed();
        adRequest.notifyFinished();

        // Index 0 is the oldest queued request. loadAd runs before remove(0), and any request
        // loadAd queues goes to the end of the list, so remove(0) still drops the request that was
        // just loaded.
        if (loader.pendingAds.size() > 0) {
            loader.loadAd(loader.pendingAds.get(0));
            loader.pendingAds.remove(0);
        }
    }

    @Override
    public void onAdFailed(String s) {
        Logger2.logDebugMessage(BaiduAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 71) + s);
        // The failed ad is dropped from the map, so a later loss report for this id finds no
        // object.
        loader.fullScreenAds.remove(adRequest.getId());
        adRequest.notifyFailed("", s);
    }

    @Override
    public void onAdLoaded() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 181));
        adRequest.notifyLoaded();

        if (adRequest.isBidding()) {
            FullScreenVideoAd fullScreenVideoAd = loader.fullScreenAds.get(adRequest.getId());
            // The listener is attached before the ecpm is reported for this request.
            adRequest.setBiddingResultListener(new BiddingResultListener(this));
            // A missing ad or an empty ECPM level fails the request instead of reporting. A level
            // such as "120" becomes 120 and is sent to tjEvent as "120". A non-numeric level still
            // throws in parseInt.
            if (fullScreenVideoAd != null && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                int ecpm = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                Inspent.tjEvent(adRequest, ecpm + "");
                adRequest.reportEcpm(ecpm);
            } else {
                adRequest.notifyFailed("", app.codec.StringDecoder.decode(new byte[]{}, 248));
            }
        } else {
            Inspent.tjEvent(adRequest, adRequest.getDefaultEcpm() + "");
            adRequest.notifySuccess();
        }
    }

    @Override
    public void onAdShow() {
        adRequest.notifyShowed();
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 36));
        Inspent.tjShowEvent(adRequest);
    }

    @Override
    public void onAdSkip(float v) {
        Logger2.logDebugMessage(BaiduAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 56));
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 28));
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 203));
    }

    @Override
    public void playCompletion() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 71));
    }
}
