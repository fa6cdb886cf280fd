/*
 * Receives the result of a native express load started by ExpressAdLoader. On error, it logs and
 * forwards the code and message to the request. On success, it takes only the first ad, records a
 * load event with a price, and stores the ad in the loader's map under the request key. It then
 * wraps the request in new NativeAdData, attaches an InteractionListener and starts rendering; the
 * request completes later from the render callbacks.
 */
package ad.express;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shared.text.codec.StringDecoder;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;
import app.strings.builder.helper.BuilderAppender;
import app.strings.codec.table.impl.TableDecoder;

import java.util.List;

public class NativeLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdRequest request;

    public final ExpressAdLoader loader;

    public NativeLoadListener(ExpressAdLoader expressAdLoader, AdRequest adRequest) {
        this.loader = expressAdLoader;
        this.request = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        BuilderAppender.appendDecoded(new byte[]{}, 226, builder, code);
        Logger2.logError(tag, builder.append(StringDecoder.decode(new byte[]{}, 229)).append(message).toString());
        request.onLoadError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list or a null first entry becomes a load error with an empty code; any ads
        // after the first are ignored.
        if (list.size() > 0 && list.get(0) != null) {
            TTNativeExpressAd tTNativeExpressAd = list.get(0);
            // Load success is signalled before rendering; the final onAdLoaded comes from
            // InteractionListener.
            request.onLoadSucceeded();
            if (tTNativeExpressAd != null && tTNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 144)))) {
                request.putExtra(TableDecoder.decode(new byte[]{}, 70), (String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 170)));
            }
            String price;
            // Bidding uses the ad's media-extra price, and string concatenation turns a missing
            // value into "null". Other requests use the request's own price.
            if (request.isBidding()) {
                price = tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 33)) + "";
            } else {
                price = request.getPrice() + "";
            }
            Inspent.tjEvent(request, price);
            // Stored before rendering so BiddingCallback, CloseListener and ViewRegister can look
            // the ad up by request key.
            loader.loadedAds.put(request.getRequestKey(), tTNativeExpressAd);
            NativeAdData nativeAdData = new NativeAdData(AdManager.getInstance().getApplication(), request);
            nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 116));
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 170));
            // The listener is attached before render() so the render result reaches it.
            tTNativeExpressAd.setExpressInteractionListener(new InteractionListener(this, nativeAdData, tTNativeExpressAd));
            tTNativeExpressAd.render();
        } else {
            request.onLoadError("", TableDecoder.decode(new byte[]{}, 159));
        }
    }
}
