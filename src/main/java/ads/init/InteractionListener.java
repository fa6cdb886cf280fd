/*
 * Reacts to the render and interaction events of one express response. A successful render records
 * the width and height in the ad params' extras and makes the rendered view the media view. It
 * then attaches the exposure and dislike listeners. A non-bidding request gets the ad at once. A
 * bidding request instead gets a BiddingCallback and a bid price, so delivery waits for the
 * auction. Clicks are reported to the request, and a render failure is reported as a show failure.
 */
package ads.init;

import app.codec.strings.core.impl.StringDecoder;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.text.codec.core.ByteStringDecoder;

import java.util.HashMap;

public class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final ExpressAdCallback expressAdCallback;
    public final NativeAdData nativeAdData;
    public final ExpressResponse expressResponse;

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
    public void onAdUnionClick() {
        Logger2.logDebugMessage(this.expressAdCallback.adSlot.logTag, StringDecoder.decode(new byte[]{}, 146));
    }

    public InteractionListener(ExpressAdCallback expressAdCallback, NativeAdData nativeAdData, ExpressResponse expressResponse) {
        this.expressAdCallback = expressAdCallback;
        this.nativeAdData = nativeAdData;
        this.expressResponse = expressResponse;
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
    public void onAdClick() {
        this.expressAdCallback.requestHandler.reportClick();
        Logger2.logDebugMessage(this.expressAdCallback.adSlot.logTag, ByteStringDecoder.decode(new byte[]{}, 235));
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
    public void onAdExposed() {
        String TAG = this.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, ByteStringDecoder.decode(new byte[]{}, 49));
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
    public void onAdRenderSuccess(View view, float width, float height) {
        String TAG = this.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 239) + width + StringDecoder.decode(new byte[]{}, 40) + height);
        HashMap<String, String> extras = this.nativeAdData.getAdParam().getExtras();
        extras.put(StringDecoder.decode(new byte[]{}, 191), String.valueOf(width));
        extras.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(height));
        // The rendered view replaces the view set in ExpressAdCallback before rendering.
        this.nativeAdData.setMediaView(view);
        this.nativeAdData.setRegisterViewListener(new ExposureListener(this));
        this.expressResponse.setAdDislikeListener(new DislikeListener(this));
        // Bidding ads are delivered only after the auction result arrives
        if (this.expressAdCallback.requestHandler.isBiddingAd()) {
            this.expressAdCallback.requestHandler.setBiddingCallback(new BiddingCallback(this));
            // The bid price is the ECPM level parsed as an integer. An empty or non-numeric level
            // throws NumberFormatException after the bidding callback has been set.
            this.expressAdCallback.requestHandler.setBidPrice(Integer.parseInt(this.expressResponse.getECPMLevel()));
            return;
        }
        this.expressAdCallback.requestHandler.onAdReady(this.nativeAdData);
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
    public void onAdRenderFail(View view, String s, int i) {
        String TAG = this.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 72) + s + i);
        // The SDK's integer code is passed as a string, followed by the message, in the same order
        // used for load errors.
        this.expressAdCallback.requestHandler.onShowFailed(i + "", s);
    }
}
