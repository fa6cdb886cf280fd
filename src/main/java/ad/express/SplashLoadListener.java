/*
 * Receives the SDK's splash callbacks for one request and links them to the manager's state. Only
 * render success does real work: it stores the ad under the request's key, copies an extra from
 * the ad's media info, marks the request loaded and reports an event. It then either registers a
 * bidding callback with a bid price or marks the request shown at once. Load and render failures
 * both end in request.onLoadFail.
 */
package ad.express;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.text.codec.core.ByteStringDecoder;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.codec.StringDecoder;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdManager manager;
    public final AdRequest request;

    public SplashLoadListener(SplashAdManager splashAdManager, AdRequest request) {
        this.manager = splashAdManager;
        this.request = request;
    }


    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger2.logDebugChecked(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 159) + request.getAdKey());

        // The ad is stored before any bidding step so SplashBiddingCallback can find it by the
        // same key when reporting a loss.
        manager.splashAds.put(request.getAdKey(), ad);

        // The value is copied only when media extra info exists and the entry is a non-empty
        // string.
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 164)))) {
            request.setExtra(ByteStringDecoder.decode(new byte[]{}, 138), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 116)));
        }
        request.markLoaded();

        String eventInfo;
        if (request.isBidding()) {
            // Appending "" turns a null value into the text "null" rather than throwing, in both
            // branches.
            eventInfo = ad.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 212)) + "";
        } else {
            eventInfo = request.getBidInfo() + "";
        }
        Inspent.tjEvent(request, eventInfo);

        if (request.isBidding()) {
            // The callback keeps this listener, which gives it both the manager and the request
            // when the bid is decided.
            request.setBiddingCallback(new SplashBiddingCallback(this));
            // Without a price entry the request fails with an empty error code instead of entering
            // the auction.
            if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 183)) != null)
                request.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 49)));
            else
                request.onLoadFail("", StringDecoder.decode(new byte[]{}, 223));

        } else {
            // Without bidding there is no auction to wait for, so the request is marked shown
            // right after loading.
            request.markShown();
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 38) + request.getAdKey());
        }


    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 103) + adError.getCode() + ByteStringDecoder.decode(new byte[]{}, 68) + adError.getMsg());
        // The SDK's numeric error code is passed on as a string along with its message.
        request.onLoadFail(String.valueOf(adError.getCode()), adError.getMsg());

    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError info) {
        // A render failure has no SDK code to forward, so an empty code is passed with a fixed
        // message.
        request.onLoadFail("", StringDecoder.decode(new byte[]{}, 173));
    }
}
