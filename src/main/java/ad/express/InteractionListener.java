/*
 * Handles render and interaction events for one loaded express ad and ties it to the app's request
 * and ad data. Clicks and shows are forwarded to the request, and a render failure becomes a load
 * error. A successful render makes the ad usable: it writes the rendered size and view into the ad
 * data and installs view-register and close callbacks. It then either reports the ad as loaded or,
 * for bidding requests, registers a BiddingCallback and submits a bid price, so the outcome
 * arrives later through onWin or onFail.
 */
package ad.express;

import android.text.TextUtils;
import android.view.View;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shared.text.codec.StringDecoder;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;
import app.strings.codec.table.impl.TableDecoder;

import java.util.HashMap;

public class InteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final TTNativeExpressAd nativeAd;
    public final NativeAdData adData;
    public final NativeLoadListener listener;

    public InteractionListener(NativeLoadListener nativeLoadListener, NativeAdData nativeAdData, TTNativeExpressAd tTNativeExpressAd) {
        this.listener = nativeLoadListener;
        this.adData = nativeAdData;
        this.nativeAd = tTNativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int i) {
        listener.request.onClicked();
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 162));
    }

    @Override
    public void onAdShow(View view, int i) {
        listener.request.onShown();
        Inspent.tjShowEvent(listener.request);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 182));
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The SDK's numeric render code is passed on as the string error code.
        listener.request.onLoadError(String.valueOf(code), message);
        Logger2.logError(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 254));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 105) + width + StringDecoder.decode(new byte[]{}, 72) + height);
        // The rendered size is stored in the request's extras as float strings, for example
        // "360.0" and "240.0".
        HashMap<String, String> extras = adData.getAdParam().getExtras();
        extras.put(StringDecoder.decode(new byte[]{}, 202), String.valueOf(width));
        extras.put(StringDecoder.decode(new byte[]{}, 128), String.valueOf(height));

        this.adData.setMediaView(view);
        // The handlers capture this listener, so later view registration and closing act on the
        // same ad, loader and request key.
        this.adData.setRegisterViewListener(new ViewRegister(this));

        this.listener.request.setCloseCallback(new CloseListener(this));
        if (this.nativeAd != null && this.nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) this.nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 237)))) {
            this.listener.request.putExtra(StringDecoder.decode(new byte[]{}, 140), (String) this.nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 120)));
        }
        // For bidding requests, success is not reported here; it waits for BiddingCallback.onWin,
        // which calls onAdLoaded.
        if (this.listener.request.isBidding()) {
            AdRequest request;
            String message;
            // Without an ad there is nothing to bid with, so the request fails with an empty error
            // code.
            if (this.nativeAd == null) {
                request = this.listener.request;
                message = TableDecoder.decode(new byte[]{}, 187);
            } else {
                // The bidding callback is registered before the price is checked, so it stays set
                // even when the request then fails.
                this.listener.request.setBiddingCallback(new BiddingCallback(this));
                // A bid price is submitted only when this media-extra entry exists; otherwise the
                // request fails with an empty error code.
                if (this.nativeAd.getMediaExtraInfo().get(TableDecoder.decode(new byte[]{}, 137)) != null) {
                    this.listener.request.setBidPrice((Integer) this.nativeAd.getMediaExtraInfo().get(TableDecoder.decode(new byte[]{}, 254)));
                    return;
                }
                request = this.listener.request;
                message = StringDecoder.decode(new byte[]{}, 152);
            }
            request.onLoadError("", message);
            return;
        }
        // Non-bidding requests are reported as loaded as soon as rendering succeeds.
        this.listener.request.onAdLoaded(this.adData);
    }
}
