/*
 * Receives the Baidu express ad load results for one request. On a load it stores the first
 * response in the holder's map under the request id and marks the request loaded. It then reports
 * a price event, wraps the response's view in NativeAdData and renders it. The InteractionListener
 * attached before rendering continues the flow. Both failure callbacks report the code and message
 * as an error on the request. The video and landing-page callbacks do nothing or only log.
 */
package ads.init;

import app.codec.strings.core.impl.StringDecoder;
import app.codec.text.core.DecodeAppender;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;
import com.text.codec.core.ByteStringDecoder;

import android.text.TextUtils;

import java.util.List;

public class ExpressAdCallback implements BaiduNativeManager.ExpressAdListener {
    /**
     * This holder supplies the log tag and the response map keyed by request id. BiddingCallback
     * reads that map when an auction is lost.
     */
    public final ExpressAdHolder adSlot;
    public final AdRequest requestHandler;

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onVideoDownloadFailed() {
    }

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onVideoDownloadSuccess() {
    }

    public ExpressAdCallback(ExpressAdHolder ExpressAdHolder, AdRequest requestHandler) {
        this.adSlot = ExpressAdHolder;
        this.requestHandler = requestHandler;
    }

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onNativeLoad(List<ExpressResponse> expressResponseList) {
        String TAG = this.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 72) + expressResponseList.size());
        // An empty list is only logged. The request then gets neither markLoaded nor an error
        // report from this callback.
        if (expressResponseList.size() > 0) {
            // Only the first response is used. A later load for the same request id replaces the
            // map entry.
            ExpressResponse expressResponse = expressResponseList.get(0);
            this.adSlot.expressResponses.put(this.requestHandler.getId(), expressResponse);
            this.requestHandler.markLoaded();
            // Non-bidding requests report their configured ECPM as the price. Bidding requests
            // report the response's ECPM level, and if that level is empty they only log and send
            // no price event.
            if (!this.requestHandler.isBiddingAd()) {
                String price = this.requestHandler.getEcpm() + "";
                Inspent.tjEvent(this.requestHandler, price);
            } else if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 249));
            } else {
                Inspent.tjEvent(this.requestHandler, expressResponse.getECPMLevel());
            }
            NativeAdData adData = new NativeAdData(AdManager.getShared().getApplication(), this.requestHandler);
            adData.setRenderType(StringDecoder.decode(new byte[]{}, 160));
            adData.setMediaView(expressResponse.getExpressAdView());
            expressResponse.setInteractionListener(new InteractionListener(this, adData, expressResponse));
            // The listener is attached before render so that render success or failure reaches
            // InteractionListener, which delivers the ad or reports a show failure.
            expressResponse.render();
        }
    }

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onNoAd(int code, String message, ExpressResponse expressResponse) {
        String TAG = this.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 162) + message);
        this.requestHandler.reportError(code + "", message);
    }

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onNativeFail(int code, String message, ExpressResponse expressResponse) {
        String TAG = this.adSlot.logTag;
        StringBuilder builder = new StringBuilder();
        DecodeAppender.appendDecoded(new byte[]{}, 5, builder, message);
        Logger2.logWarning(TAG, builder.append(ByteStringDecoder.decode(new byte[]{}, 225)).append(code).toString());
        this.requestHandler.reportError(code + "", message);
    }

    @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
    public void onLpClosed() {
        Logger2.logDebugMessage(this.adSlot.logTag, ByteStringDecoder.decode(new byte[]{}, 242));
    }
}
