/*
 * Turns the SDK's feed-ad load result into the app's NativeAdData and wires up the listeners for
 * the rest of the ad's life. On success it stores the ad in the loader's map, copies the title,
 * text, images and logo, picks a render type from the image mode, and attaches VideoAdCallback,
 * AppDownloadCallback, NativeAdBinder and FeedAdCloseListener. Bidding requests get a
 * BiddingCallback and a bid price, while other requests are handed to the app through
 * onNativeAdReady. Load errors and unusable results go to request.reportError.
 */
package ad.express;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.ads.render.NativeAdRenderer;
import app.ads.nativead2.NativeAdData;
import app.strings.StringPool;
import app.util3.AppUtils;

import com.ads.headline.HeadlineAdAdapter;
import com.cytezo.DeviceCheck;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.mykj.mjqlzs.R;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * feed ad loaded
 *
 */
public class FeedLoadCallback implements TTAdNative.FeedAdListener {
    public final FeedAdLoader feedLoader;
    public final AdRequest request;

    public FeedLoadCallback(FeedAdLoader feedLoader, AdRequest request) {
        this.feedLoader = feedLoader;
        this.request = request;
    }

    @Override
    public void onError(int c, String m) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 192));
        builder.append(request.getType());
        AppUtils.appendDecoded(new byte[]{}, 157, builder, c);
        Logger2.logDebug(HeadlineAdAdapter.TAG, builder.append(StringPool.decode(new byte[]{}, 211)).append(m).toString());
        // The numeric SDK code is passed on as a string together with its message.
        request.reportError(String.valueOf(c), m);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // Only the first ad is used; an empty list or a null first entry counts as a failed load.
        if (list.size() > 0 && list.get(0) != null) {
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 13) + request.getType() + StringDecoder.decode(new byte[]{}, 29));
            TTFeedAd ttFeedAd = list.get(0);

            // Stored first, keyed by request id, so NativeAdBinder and FeedAdCloseListener can
            // find it later.
            feedLoader.feedAds.put(request.getRequestId(), ttFeedAd);

            request.markLoaded();

            if (ttFeedAd != null && ttFeedAd.getMediaExtraInfo() != null) {

                if (!TextUtils.isEmpty((String) ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 47)))) {
                    request.setExtra(StringPool.decode(new byte[]{}, 228), (String) ttFeedAd.getMediaExtraInfo().get(StringPool.decode(new byte[]{}, 146)));
                }
            }

            if (request.isBidding()) {
                // String concatenation turns a missing extra map or value into text, so tjEvent
                // then receives "null".
                Inspent.tjEvent(request, (ttFeedAd.getMediaExtraInfo() == null ? null : ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 182))) + "");

            } else {
                Inspent.tjEvent(request, request.getAdSource() + "");
            }

            NativeAdData adData = new NativeAdData(AdManager.getInstance().getApplication(), request);
            adData.setData(ttFeedAd);

            Bitmap bitmap = ttFeedAd.getAdLogo();
            // Ads without their own logo fall back to a bundled drawable, so a logo bitmap is set
            // in both cases.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(AdManager.getInstance().getApplication().getResources(), R.drawable.tt_new_logo);
            }

            adData.setLogoBitmap(bitmap);

            adData.setTitle(ttFeedAd.getTitle());
            adData.setDesc(ttFeedAd.getDescription());
            adData.setButtonText(ttFeedAd.getButtonText());
            adData.setIconUrl(ttFeedAd.getIcon().getImageUrl());
            ArrayList<String> arrayList = new ArrayList<>();
            List<TTImage> imgList = ttFeedAd.getImageList();
            // Null image entries are dropped, so the URL list can be shorter than the SDK's image
            // list.
            for (TTImage tp : imgList) {
                if (tp != null) {
                    arrayList.add(tp.getImageUrl());
                }
            }

            adData.addImageList(arrayList);

            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 64) + ttFeedAd.getImageMode());
            // Modes 2, 3 and 16 share one render type and 4 has its own; 5 and 15 also take the
            // SDK's ad view as the media view and forward video events through VideoAdCallback.
            switch (ttFeedAd.getImageMode()) {
                case 16:
                case 2:
                case 3:
                    adData.setRenderType(StringPool.decode(new byte[]{}, 34));
                    break;

                case 4:
                    adData.setRenderType(StringPool.decode(new byte[]{}, 176));
                    break;

                case 15:
                case 5:
                    adData.setRenderType(StringDecoder.decode(new byte[]{}, 127));
                    View advertisingView = ttFeedAd.getAdView();
                    ttFeedAd.setVideoAdListener(new VideoAdCallback(adData));
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 34), StringPool.decode(new byte[]{}, 144) + advertisingView.getHeight());
                    adData.setMediaView(advertisingView);
                    break;

                default:
                    // Any other mode reports an error and returns early, so no download listener,
                    // view binder or close callback is attached, and the app is not given the ad.
                    request.reportError("", StringPool.decode(new byte[]{}, 140));
                    return;
            }

            // Both listeners wrap the same adData, so download progress and view registration feed
            // one object.
            ttFeedAd.setDownloadListener(new AppDownloadCallback(adData));
            adData.setRegisterViewListener(new NativeAdBinder(this, ttFeedAd, adData));

            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, request.getAdTag() + StringPool.decode(new byte[]{}, 227) + DeviceCheck.getEmulatorFlag());

            // When the ad tag contains a fixed marker, the native view is bound right away.
            if (request.getAdTag().contains(StringPool.decode(new byte[]{}, 234))) {
                NativeAdRenderer.bindNativeView(adData, 0);
            }

            // Closing the request later removes this ad from the loader's map and destroys it.
            request.setCloseCallback(new FeedAdCloseListener(this, ttFeedAd));
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 155) + (ttFeedAd.getMediaExtraInfo() == null ? null : ttFeedAd.getMediaExtraInfo().get(StringPool.decode(new byte[]{}, 206))));

            if (request.isBidding()) {
                request.setAdRequestCallback(new BiddingCallback(this, adData));
                if (ttFeedAd.getMediaExtraInfo() != null && ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 74)) != null) {
                    // The value is cast to Integer, so the extra must hold an Integer.
                    request.setBidPrice((Integer) ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 37)));
                } else {
                    // A bidding ad without a price is reported as an error instead of being
                    // offered.
                    request.reportError("", StringDecoder.decode(new byte[]{}, 123));
                }
            } else {
                // Only non-bidding ads are delivered here.
                request.onNativeAdReady(adData);
            }
        } else {
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 246) + request.getRequestId());

            request.reportError("", StringPool.decode(new byte[]{}, 245));
        }
    }

}
