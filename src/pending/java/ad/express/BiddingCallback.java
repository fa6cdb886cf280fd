package ad.express;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shared.text.codec.StringDecoder;

import app.ads.config.AdRequest;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;
import app.strings.codec.table.impl.TableDecoder;

public class BiddingCallback implements AdRequest.AdBiddingCallback {

    public final InteractionListener interaction;

    public BiddingCallback(InteractionListener interactionListener) {
        this.interaction = interactionListener;
    }

    @Override
    public void onFail() {
        Logger2.logInfo(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
        if (interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey()) != null) {
            TTClientBidding bidding = interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey());
            bidding.loss(Double.valueOf((double) RemoteConfigManager.randomUpperRange((Integer) interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 32)))), TableDecoder.decode(new byte[]{}, 16), null);
        }
        interaction.listener.loader.loadedAds.remove(interaction.listener.request.getRequestKey());
    }

    @Override
    public void onWin() {
        Logger2.logInfo(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 133));
        TTNativeExpressAd nativeAd = this.interaction.nativeAd;
        nativeAd.win(Double.valueOf((double) RemoteConfigManager.randomLowerRange((Integer) nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 247)))));
        this.interaction.listener.request.onAdLoaded(this.interaction.adData);
    }
}
