/*
 * Receives the result of a feed ad request made for a splash screen and turns it into a splash
 * image. A failed or empty load closes the splash through the NativeSplashView with false. For a
 * usable first ad, BitmapLoader fetches its first image, and SplashImageCallback takes over with
 * the same view, activity and ad. The slot id is only used to tag logged states.
 */
package ad.express;

import android.app.Activity;

import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.codec.StringDecoder;
import app.image.loader.BitmapLoader;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.util.text.codec.TextDecoder;

import java.util.List;

public class ActivityFeedListener implements TTAdNative.FeedAdListener {
    public final NativeSplashView manager;
    public final String slotId;
    public final Activity activity;

    @Override
    public void onError(int code, String message) {
        // Any SDK error ends the splash at once, with the error message appended to the logged
        // text.
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 234) + message);
        this.manager.closeSplash(false);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        AdRequest.logState(TextDecoder.decode(new byte[]{}, 19), AdRequest.AdEvent.FEED_LOADED, this.slotId);
        // Only the first ad of the list is used; a null first entry counts the same as an empty
        // list and falls through to closing the splash.
        if (!ads.isEmpty() && ads.get(0) != null) {
            AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 109));
            TTNativeAd nativeAd = ads.get(0);
            if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0 && ((TTImage) nativeAd.getImageList().get(0)).getImageUrl() != null) {
                AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 134));
                // The activity is the context for the image load and is also handed to the
                // callback together with the ad.
                BitmapLoader.sharedLoader().loadPreview(this.activity, ((TTImage) nativeAd.getImageList().get(0)).getImageUrl(), new SplashImageCallback(this.manager, this.activity, nativeAd));
                // Reads splashAd right after loadPreview returns and logs VIEW_MISSING if it is
                // still null at that moment.
                if (this.manager.splashAd == null) {
                    AdRequest.logState(StringDecoder.decode(new byte[]{}, 103), AdRequest.AdEvent.VIEW_MISSING, this.slotId);
                }
            }
            // A non-null first ad ends here whether or not an image load was started, so the
            // splash is closed below only for an empty list or a null first ad.
            return;
        }
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 11));
        this.manager.closeSplash(false);
    }

    public ActivityFeedListener(NativeSplashView splash, String slot, Activity a) {
        this.manager = splash;
        this.slotId = slot;
        this.activity = a;
    }
}
