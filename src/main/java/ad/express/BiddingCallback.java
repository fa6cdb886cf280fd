/*
 * Receives the outcome of a client-side bid and routes it to one of three owners: a full-screen
 * video load, a feed load with its ad data, or an express ad's interaction listener. Each public
 * constructor fills one owner slot and passes null for the other two. Both methods test the owners
 * in the fixed order full-screen, feed, express, so the express branch runs only when the first
 * two are null. On a loss, each branch reports a loss price to the cached ad and drops it from its
 * loader's cache. On a win, the loaded ad is handed on to the request.
 */
package ad.express;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shared.text.codec.StringDecoder;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.codec.bytes.ByteStringDecoder;
import app.strings.StringPool;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;
import app.strings.codec.table.impl.TableDecoder;

/**
 * 竞价回调 (bidding result callback)
 */
public class BiddingCallback implements AdRequest.AdBiddingCallback {

    /**
     * Set only by the express constructor. Once the other two owners are null, onFail and onWin
     * dereference it without a null check.
     */
    public final InteractionListener interaction;
    public final FullScreenLoadListener listener;
    public final FeedLoadCallback loadCallback;
    public final NativeAdData adData;

    public BiddingCallback(InteractionListener interactionListener) {
        this(interactionListener, null, null, null);
    }

    public BiddingCallback(FullScreenLoadListener fullScreenLoadListener) {
        this(null, fullScreenLoadListener, null, null);
    }

    /**
     * The ad data kept here is what onWin later passes to onNativeAdReady.
     */
    public BiddingCallback(FeedLoadCallback loadCallback0, NativeAdData adData0) {
        this(null, null, loadCallback0, adData0);
    }

    /**
     * The public constructors delegate here with nulls in the unused slots, which is how the
     * branch tests in onFail and onWin pick the owner.
     */
    private BiddingCallback(InteractionListener interactionListener, FullScreenLoadListener fullScreenLoadListener,
                            FeedLoadCallback loadCallback0, NativeAdData adData0) {
        this.interaction = interactionListener;
        this.listener = fullScreenLoadListener;
        this.loadCallback = loadCallback0;
        this.adData = adData0;
    }

    /**
     * 竞价失败
     */
    @Override
    public void onFail() {
        if (listener != null) {
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 241));
            // The loss price is the result of RemoteConfigManager.randomUpperRange applied to an
            // Integer read from the cached ad's media-extra map. The cast fails if that entry
            // holds another type.
            if (listener.loader.adCache.get(listener.request.getRequestId()) != null) {
                ((TTFullScreenVideoAd) listener.loader.adCache.get(listener.request.getRequestId())).loss((double) RemoteConfigManager.randomUpperRange((Integer) ((TTFullScreenVideoAd) listener.loader.adCache.get(listener.request.getRequestId())).getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 109))), ByteStringDecoder.decode(new byte[]{}, 115), null);
            }
            // Removal runs whether or not an ad was cached, so every failed bid clears this
            // request id from the cache.
            listener.loader.adCache.remove(listener.request.getRequestId());
            return;
        }
        if (loadCallback != null) {
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 21));
            // 进行竞价的回调
            if (loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()) != null) {
                loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).getMediaExtraInfo().get(StringPool.decode(new byte[]{}, 96))), com.text.codec.StringDecoder.decode(new byte[]{}, 144), null);
            }
            // As in the full-screen branch, the feed ad is dropped by request id after every
            // failed bid, even when none was stored.
            loadCallback.feedLoader.feedAds.remove(loadCallback.request.getRequestId());
            return;
        }
        Logger2.logInfo(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
        // Express ads are stored under the request key, not the request id used by the other two
        // branches.
        if (interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey()) != null) {
            TTClientBidding bidding = interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey());
            bidding.loss(Double.valueOf((double) RemoteConfigManager.randomUpperRange((Integer) interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 32)))), TableDecoder.decode(new byte[]{}, 16), null);
        }
        // Clearing the entry means ViewRegister and CloseListener can no longer find this ad under
        // the same key.
        interaction.listener.loader.loadedAds.remove(interaction.listener.request.getRequestKey());
    }

    /**
     * 竞价成功
     */
    @Override
    public void onWin() {
        if (listener != null) {
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, com.strings.codec.core.StringDecoder.decode(new byte[]{}, 110));
            // The full-screen win only notifies success; no win price is sent to the ad here.
            listener.request.notifySuccess();
            return;
        }
        if (loadCallback != null) {
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 115));
            loadCallback.request.onNativeAdReady(adData);
            return;
        }
        Logger2.logInfo(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 133));
        // Only the express branch reports a win price, derived by randomLowerRange from the ad's
        // media-extra value. It sends that price before telling the request the ad data is loaded.
        TTNativeExpressAd nativeAd = this.interaction.nativeAd;
        nativeAd.win(Double.valueOf((double) RemoteConfigManager.randomLowerRange((Integer) nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 247)))));
        this.interaction.listener.request.onAdLoaded(this.interaction.adData);
    }
}
