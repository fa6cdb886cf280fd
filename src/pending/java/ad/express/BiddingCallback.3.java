package ad.express;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.strings.StringPool;
import ad.box.util.RemoteConfigManager;
import app.ads.nativead2.NativeAdData;

import com.ads.headline.HeadlineAdAdapter;
import com.text.codec.StringDecoder;

/**
 * bidding result callback
 *
 */
public class BiddingCallback implements AdRequest.AdRequestCallback {
    public final FeedLoadCallback loadCallback;
    public final NativeAdData adData;

    public BiddingCallback(FeedLoadCallback loadCallback0, NativeAdData adData0) {
        loadCallback = loadCallback0;
        adData = adData0;
    }

    @Override
    public void onWin() {
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 115));

        loadCallback.request.onNativeAdReady(adData);
    }

    @Override
    public void onFail() {
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 21));

        // 进行竞价的回调
        if (loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()) != null) {
            loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).getMediaExtraInfo().get(StringPool.decode(new byte[]{}, 96))), StringDecoder.decode(new byte[]{}, 144), null);
        }

        loadCallback.feedLoader.feedAds.remove(loadCallback.request.getRequestId());
    }

}
