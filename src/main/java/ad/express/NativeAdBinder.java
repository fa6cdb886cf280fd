/*
 * Links a loaded feed ad to the views the app renders it in: when the app registers views, this
 * class registers them with the SDK and attaches an AdInteractionCallback. For bidding requests it
 * first reports a win on the ad stored in the loader's map for this request id.
 */
package ad.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import app.strings.StringPool;
import ad.box.util.RemoteConfigManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class NativeAdBinder implements NativeAdHandle.RegisterViewListener {
    public final FeedLoadCallback loadCallback;
    public final TTFeedAd feedAd;
    public final NativeAdData adData;

    public NativeAdBinder(FeedLoadCallback loadCallback0, TTFeedAd ttFeedAd, NativeAdData adData0) {
        loadCallback = loadCallback0;
        feedAd = ttFeedAd;
        adData = adData0;
    }

    @Override
    public void registerAd(ViewBinder binder, List<View> clickTriggerViews, FrameLayout.LayoutParams layoutParams) {

        View adLogo = binder.getAdChoicesView();

        // A win is reported only for bidding requests whose ad is still in the map; the price from
        // the ad's extras, which must be an Integer, is passed through
        // RemoteConfigManager.randomLowerRange and widened to double.
        if (loadCallback.request.isBidding()) {
            if (loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()) != null) {
                loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).win((double) RemoteConfigManager.randomLowerRange((Integer) loadCallback.feedLoader.feedAds.get(loadCallback.request.getRequestId()).getMediaExtraInfo().get(StringPool.decode(new byte[]{}, 4))));
            }
        }

        // The ad-choices view must be a ViewGroup for the cast; the same list serves as both click
        // and creative views and is also handed to the interaction callback.
        feedAd.registerViewForInteraction((ViewGroup) adLogo, clickTriggerViews, clickTriggerViews, new AdInteractionCallback(this, clickTriggerViews));
    }

}
