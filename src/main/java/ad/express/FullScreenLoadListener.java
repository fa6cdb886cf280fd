/*
 * Receives SDK callbacks for one full-screen load, bound to one loader and one request. On error,
 * it logs the code and message and reports them to the request. On load, it copies a non-empty
 * media extra value into the request, marks it loaded and sends a tracking event. On cache, it
 * stores the ad in the loader's adCache. Non-bidding requests then report success, while bidding
 * requests get a callback and a bid price, or an error if the price is absent.
 */
package ad.express;

import android.text.TextUtils;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.codec.builder.DecodedAppender;
import app.codec.bytes.ByteStringDecoder;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.strings.codec.core.StringDecoder;

public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    /**
     * 全屏视频加载失败回调
     */
    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The numeric code is appended to the log text before the message.
        DecodedAppender.appendDecoded(new byte[]{}, 105, builder, code);
        Logger2.logDebug(HeadlineAdAdapter.TAG, builder.append(ByteStringDecoder.decode(new byte[]{}, 6)).append(message).toString());
        // The code is passed on as a string.
        request.notifyError(String.valueOf(code), message);
    }

    public final FullScreenAdLoader loader;
    public final AdRequest request;
    public FullScreenLoadListener(FullScreenAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    /**
     * This no-argument variant does nothing; caching work happens in the overload that receives
     * the ad.
     */
    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (ttFullScreenVideoAd.getMediaExtraInfo() != null) {
            // Only a non-empty value is copied, so the request's extra is never overwritten with
            // an empty one.
            if (!TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 151)))) {
                 request.setExtra(StringDecoder.decode(new byte[]{}, 138), (String) ttFullScreenVideoAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 141)));
            }
        }
        request.markLoaded();
        if (request.isBidding()) {
            // When the media extra map is null, concatenating "" with null sends the text "null"
            // as the event value.
            Inspent.tjEvent(request, "" + (ttFullScreenVideoAd.getMediaExtraInfo() == null ? null : ttFullScreenVideoAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 71))));
        } else {
            Inspent.tjEvent(request, "" + request.getTrackId());
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Logger2.logDebug(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 120) + (ttFullScreenVideoAd.getMediaExtraInfo() == null ? null : (Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 86))));
        // The ad is stored before the bidding checks, so it stays cached even when the bid price
        // is missing.
        loader.adCache.put(request.getRequestId(), ttFullScreenVideoAd);

            if (request.isBidding()) {
                // The bidding callback is set before the price check, so it is present even on the
                // error path.
                request.setBiddingCallback(new BiddingCallback(this));
                if (ttFullScreenVideoAd.getMediaExtraInfo() == null || ttFullScreenVideoAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 169)) == null) {
                    request.notifyError("", ByteStringDecoder.decode(new byte[]{}, 196));
                    return;
                }
                // For bidding, success is not reported here; the price goes to the request
                // instead.
                request.setBidPrice((Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 20)));
            } else {
                request.notifySuccess();
            }
    }

}
