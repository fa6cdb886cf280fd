/*
 * Receives the auction outcome for a rendered bidding ad. On a win it reports a price to the
 * express response and hands the rendered ad data to the request handler. On a loss it passes the
 * holder's stored responses and the handler to the holder's failure report. InteractionListener
 * creates it after a successful render, and it reaches all state through that listener.
 */
package ads.init;

import app.ads.config.AdRequest;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.text.codec.core.ByteStringDecoder;

public class BiddingCallback implements AdRequest.AdRequestCallback {
    public final InteractionListener interactionListener;

    @Override
    public void onFail() {
        Logger2.logDebugChecked(this.interactionListener.expressAdCallback.adSlot.logTag, ByteStringDecoder.decode(new byte[]{}, 193));
        ExpressAdCallback expressAdCallback = this.interactionListener.expressAdCallback;
        expressAdCallback.adSlot.reportBiddingFailure(expressAdCallback.adSlot.expressResponses, this.interactionListener.expressAdCallback.requestHandler);
    }

    @Override
    public void onWin() {
        Logger2.logDebugChecked(this.interactionListener.expressAdCallback.adSlot.logTag, ByteStringDecoder.decode(new byte[]{}, 106));
        ExpressResponse expressResponse = this.interactionListener.expressResponse;
        // The price reported on a win is the response's ECPM level, parsed as an integer and
        // passed through randomLowerRange. A non-numeric level throws NumberFormatException here,
        // before biddingSuccess or onAdReady runs.
        int realPrice = RemoteConfigManager.randomLowerRange(Integer.parseInt(expressResponse.getECPMLevel()));
        expressResponse.biddingSuccess(AdBase.buildParams(ByteStringDecoder.decode(new byte[]{}, 101), true, realPrice), null);
        InteractionListener interactionListener = this.interactionListener;
        interactionListener.expressAdCallback.requestHandler.onAdReady(interactionListener.nativeAdData);
    }

    public BiddingCallback(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
