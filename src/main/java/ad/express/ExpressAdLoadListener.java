/*
 * Receives the result of an express draw ad load and passes it on to an AdRequest. Errors go to
 * onLoadError with the code as a string, while an empty list is only logged. For a non-empty list
 * only the first ad is used: the request is marked loaded, a NativeAdData is built, listeners are
 * attached and render() is called. The request hears onAdReady only from onRenderSuccess, after
 * the rendered view and its size are stored, and clicks and shows are forwarded as they happen.
 */
package ad.express;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.AdLogUtil;
import app.strings.cipher.StringCipher;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.HeadlineAdAdapter;
import com.text.codec.core.StringDecoder;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    /**
     * This is the one request that the whole load lifecycle reports to, shared by the error path,
     * the load path and the interaction callbacks created there.
     */
    public final AdRequest adRequest;

    public ExpressAdLoadListener(AdRequest request) {
        this.adRequest = request;
    }

    @Override
    public void onError(int code, String message) {
        AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 144) + message);
        // The integer code becomes a string by concatenation, so 40004 is passed as "40004".
        this.adRequest.onLoadError(code + "", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty result logs and returns, so the request gets neither onLoaded nor onLoadError.
        if (list.isEmpty()) {
            AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 165));
            return;
        }
        AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 210));
        adRequest.onLoaded();
        // Created before rendering so that onRenderSuccess can fill it in later; it is built from
        // the application context and the request.
        NativeAdData nativeAdData = new NativeAdData(AdManager.getShared().getApplication(), adRequest);
        nativeAdData.setAdTag(StringCipher.decode(new byte[]{}, 237));

        TTNativeExpressAd expressAd = list.get(0);
        // Copies one media extra value into the request only when the extras map exists and the
        // value is non-empty; a similar check runs again in onRenderSuccess.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 93)))) {
            adRequest.putExtra(StringCipher.decode(new byte[]{}, 26), (String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 160)));
        }
        expressAd.setVideoAdListener(new ExpressVideoListener());
        expressAd.setCanInterruptVideoPlay(true);
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adRequest.onClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                adRequest.onShown();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 52) + width + StringCipher.decode(new byte[]{}, 177) + height);
                // Width and height go into the ad info extras as strings, so 360.0 is stored as
                // "360.0".
                nativeAdData.getAdInfo().getExtras().put(StringCipher.decode(new byte[]{}, 251), width + "");
                nativeAdData.getAdInfo().getExtras().put(StringCipher.decode(new byte[]{}, 5), height + "");
                nativeAdData.setAdView(view);
                nativeAdData.setRegisterListener(new EmptyAdRegisterListener());
                if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 136)))) {
                    adRequest.putExtra(StringDecoder.decode(new byte[]{}, 237), (String) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 20)));
                }
                // Readiness is signalled only after the view, extras and register listener are
                // set, so the consumer receives a filled NativeAdData.
                adRequest.onAdReady(nativeAdData);
            }
        });
        // Rendering starts last, after every listener is attached, so the render callbacks reach
        // the listener above.
        expressAd.render();
    }
}
