/*
 * Loads a native feed ad for an AdRequest and, once the first ad's preview image has downloaded,
 * stores the ad and bitmap in NativeAdState under the request's cache key. Every outcome is
 * reported back on the request. notifyResponse is sent for any delivered list. It is followed by
 * notifyLoaded after the bitmap arrives, or by notifyLoadFailed for an SDK error, an empty list, a
 * missing image URL or a failed image download.
 */
package ad.express;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.codec.StringDecoder;
import app.image.loader.BitmapLoader;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.util.text.codec.TextDecoder;

import java.util.List;

public class NativeFeedListener implements TTAdNative.FeedAdListener {
    public final NativeAdState cache;
    public final AdRequest slot;

    public NativeFeedListener(NativeAdState cache, AdRequest request) {
        this.cache = cache;
        this.slot = request;
    }

    @Override
    public void onError(int code, String message) {
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 240) + message);
        // SDK errors keep their numeric code as a string, so a code of 5 becomes "5"; the other
        // failures below pass an empty code.
        this.slot.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Sent before the list is checked, so an empty or unusable list still counts as a response
        // and is then followed by a failure.
        this.slot.notifyResponse();
        if (!ads.isEmpty() && ads.get(0) != null) {
            AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 165));
            final TTNativeAd nativeAd = ads.get(0);
            if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0 && ((TTImage) nativeAd.getImageList().get(0)).getImageUrl() != null) {
                BitmapLoader.sharedLoader().loadPreview(AdManager.getShared().getApplication(), ((TTImage) nativeAd.getImageList().get(0)).getImageUrl(), new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String path, Bitmap bitmap) {
                        // The extra is copied only when the media extra map exists and holds a
                        // non-empty string under the looked-up key. The value is then read again
                        // with a separately decoded key and stored under a third decoded name.
                        if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 156)))) {
                            AdRequest adRequest = NativeFeedListener.this.slot;
                            String decode = StringDecoder.decode(new byte[]{}, 184);
                            adRequest.putExtra(decode, (String) nativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 246)));
                        }
                        // For bidding requests the reported value comes from the ad's media extra
                        // map, otherwise from the request's own report value; concatenating ""
                        // turns either into a string, with null becoming "null".
                        Inspent.tjEvent(NativeFeedListener.this.slot, (NativeFeedListener.this.slot.isBidding() ? nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 100)) : NativeFeedListener.this.slot.getReportValue()) + "");
                        NativeFeedListener.this.slot.notifyLoaded();
                        // keep the ad and its preview image under the request's key
                        NativeFeedListener.this.cache.nativeAds.put(NativeFeedListener.this.slot.getCacheKey(), nativeAd);
                        NativeFeedListener.this.cache.images.put(NativeFeedListener.this.slot.getCacheKey(), bitmap);
                    }

                    @Override
                    public void onLoadFail(String str, String reason) {
                        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 79));
                        // A failed image download fails the whole load, so on this path the ad is
                        // not put into the cache.
                        NativeFeedListener.this.slot.notifyLoadFailed("", TextDecoder.decode(new byte[]{}, 208));
                    }
                });
            } else {
                // Without a first image URL there is nothing to preview, so the ad is rejected
                // without starting a download.
                this.slot.notifyLoadFailed("", TextDecoder.decode(new byte[]{}, 108));
            }
        } else {
            AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 179));
            this.slot.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 149));
        }
    }
}
