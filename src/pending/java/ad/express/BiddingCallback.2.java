package ad.express;

import app.ads.config.AdRequest;
import app.ads.util.PriceUtils;
import app.assets.Logger2;
import app.codec.bytes.ByteStringDecoder;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.strings.codec.core.StringDecoder;

/**
 * 竞价回调
 */
public class BiddingCallback implements AdRequest.AdRequestCallback {

    public final FullScreenLoadListener listener;

    public BiddingCallback(FullScreenLoadListener fullScreenLoadListener) {
        this.listener = fullScreenLoadListener;
    }

    /**
     * 竞价成功
     */
    @Override
    public void onWin() {
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
        listener.request.notifySuccess();
    }

    /**
     * 竞价失败
     */
    @Override
    public void onFail() {
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 241));
        if (listener.loader.adCache.get(listener.request.getRequestId()) != null) {
            ((TTFullScreenVideoAd) listener.loader.adCache.get(listener.request.getRequestId())).loss((double) PriceUtils.randomUpperRange((Integer) ((TTFullScreenVideoAd) listener.loader.adCache.get(listener.request.getRequestId())).getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 109))), ByteStringDecoder.decode(new byte[]{}, 115), null);
        }
        listener.loader.adCache.remove(listener.request.getRequestId());
    }

}
