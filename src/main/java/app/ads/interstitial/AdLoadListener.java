/*
 * Receives the SDK callbacks for one express native ad request and passes each outcome to the
 * AdRequest it was built with. On load it takes the first returned view, stores it in the loader's
 * views map under the request id, reports it, prepares video ads and starts rendering. On render
 * success it records the rendered size in the NativeAdData extras and hands the view to that data
 * with a RegisterCallback. It then either reports the eCPM for bidding or publishes the ad at
 * once. BidResultCallback, RegisterCallback and VideoMediaListener read this listener's public
 * fields to reach the same request, data and loader.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.widget.FrameLayout;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;
import app.display.DensityUtil;
import app.support.text.codec.impl.TextDecoder;
import app.util3.AppUtils;
import com.runtime.strings.codec.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

public class AdLoadListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Built by loadAd for this request; onRenderSuccess tolerates null here and then skips both
     * the size extras and the view hand-over.
     */
    public final NativeAdData adData;
    public final AdRequest request;
    /**
     * Owner of the per-request views map that onADLoaded fills and RegisterCallback later reads
     * and clears.
     */
    public final NativeExpressAdLoader loader;

    public AdLoadListener(NativeExpressAdLoader nativeExpressAdLoader, AdRequest adRequest, NativeAdData nativeAdData) {
        loader = nativeExpressAdLoader;
        request = adRequest;
        adData = nativeAdData;
    }


    @Override
    public void onNoAD(AdError adError) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 179));
        // The SDK's integer error code is turned into a string because onError takes the code as
        // text.
        request.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 15), AppUtils.appendEventName(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 76))));
        // onLoaded fires before the list is checked, so an empty list produces onLoaded followed
        // by the onError below.
        request.onLoaded();
        if (list.size() > 0) {
            // Only index 0 is used, matching loadAD(1) in NativeExpressAdLoader.
            NativeExpressADView view = list.get(0);
            // The extra-info value is copied into the request extras only when the view, its
            // extra-info map and the value are all present and non-empty.
            if (view != null && view.getExtraInfo() != null && !TextUtils.isEmpty((String) view.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 175))))
                request.putExtra(TextDecoder.decode(new byte[]{}, 90), (String) view.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 232)));
            // Keyed by request id so that release and RegisterCallback can find this view later; a
            // second load with the same id replaces the earlier entry.
            NativeExpressAdLoader.getViews(loader).put(request.getRequestId(), view);
            if (view != null) {
                String datas = view.getApkInfoUrl();
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 155), AppUtils.appendDecodedStringBuild(new byte[]{}, 195, new StringBuilder(), datas));
                // The reported price is the view's eCPM for bidding requests and the request's
                // fallback eCPM otherwise, both sent as strings.
                AdReporter.reportEvent(request, datas, (request.isBidding() ? view.getECPM() + "" : request.getFallbackEcpm() + ""));
            }
            assert view != null;
            // Other pattern types skip preloading and get no VideoMediaListener, so they produce
            // no video callbacks.
            if (view.getBoundData().getAdPatternType() == 2) {//是视频广告才进行下面操作
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 229), AppUtils.appendEventName(request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 15))));
                view.preloadVideo();
                view.setMediaListener(new VideoMediaListener(AdLoadListener.this));
            }
            // The outcome of rendering arrives later through onRenderSuccess or onRenderFail.
            view.render();
        } else {
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 178));
            request.onError("", TextDecoder.decode(new byte[]{}, 102));
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 67));
        request.onError("", TextDecoder.decode(new byte[]{}, 126));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView view) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 165), TextDecoder.decode(new byte[]{}, 29) + view.getHeight());
        if (adData != null) {
            if (view.getChildCount() > 0) {
                // Reads the first child's FrameLayout params, and margins are added to the size.
                // Example: width 300 with left and right margins of 10 gives widthSum 320.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                int showWidth = params.width;
                int showHeight = params.height;
                int widthMargin = params.leftMargin + params.rightMargin;
                int heightMargin = params.topMargin + params.bottomMargin;
                // Non-positive sizes such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) are only
                // logged and never stored.
                if (showWidth > 0 && showHeight > 0) {
                    int widthSum = showWidth + widthMargin;
                    int heightSum = showHeight + heightMargin;
                    HashMap<String, String> extras = adData.getAdParam().getExtras();
                    // If the extras map is null the computed size is only logged. Stored values go
                    // through dpToPx first.
                    if (extras != null) {
                        extras.put(TextDecoder.decode(new byte[]{}, 47), String.valueOf(DensityUtil.dpToPx(AdManager.getShared().getApplication(), widthSum)));
                        extras.put(TextDecoder.decode(new byte[]{}, 59), String.valueOf(DensityUtil.dpToPx(AdManager.getShared().getApplication(), heightSum)));
                    }
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendDecodedInt(new byte[]{}, 3, builder, widthSum);
                    Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 226), AppUtils.appendDecodedIntBuild(new byte[]{}, 228, builder, heightSum));

                } else {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendDecodedIntVoid(new byte[]{}, 144, builder, showWidth);
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 176), AppUtils.appendDecodedIntBuildAlt(new byte[]{}, 27, builder, showHeight));
                }
            } else {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 193));
            }
        } else {
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 216));
        }
        // Runs whatever happened in the size branches above, so the view is handed over even when
        // no size could be recorded.
        if (adData != null) {
            adData.setMediaView(view);
            adData.setRegisterListener(new RegisterCallback(AdLoadListener.this, view));
        }
        // Ties the view's lifetime to the request: a native close destroys this rendered view.
        request.setCloseCallback(new AdRequest.AdCloseCallback() {
            @Override
            public void nativeClose() {
                view.destroy();
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 123));
            }
        });
        // Bidding requests defer setNativeAd until BidResultCallback.onWin. The callback is
        // installed before the price check.
        if (request.isBidding()) {
            request.setBidCallback(new BidResultCallback(AdLoadListener.this, view));
            // An eCPM of -1 is treated as no usable price: the request gets onError and reportEcpm
            // is never called.
            if (view.getECPM() == -1) {
                request.onError("", TextDecoder.decode(new byte[]{}, 30));
                return;
            }
            request.reportEcpm(view.getECPM());
        } else {
            // Without bidding the data is published as soon as rendering succeeds.
            request.setNativeAd(adData);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 12), TextDecoder.decode(new byte[]{}, 89));
        request.onExposed();
        // Pending reports are flushed only after the request has been marked exposed.
        AdReporter.flushReports(request);
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 240));
        request.reportClick();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 139));
        // Video resources are released only when the request's ad type equals one fixed string;
        // every close still cancels the request by ad id and finishes it.
        if (request.getAdType().equals(StringDecoder.decode(new byte[]{}, 255))) {
            request.releaseVideo();
        }
        AdManager.getShared().cancelAdRequest(request.getAdId());
        request.finishAd();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // Leaving the app is only logged; the request is not notified.
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 234));
    }
}
