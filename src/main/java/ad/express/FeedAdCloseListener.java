/*
 * Cleans up a loaded feed ad when its request is closed: it removes the ad from the loader's map
 * keyed by request id, then destroys it.
 */
package ad.express;

import app.ads.config.AdRequest;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdCloseListener implements AdRequest.AdCloseCallback {
    public final FeedLoadCallback loadCallback;
    public final TTFeedAd feedAd;

    public FeedAdCloseListener(FeedLoadCallback loadCallback0, TTFeedAd ttFeedAd) {
        loadCallback = loadCallback0;
        feedAd = ttFeedAd;
    }

    @Override
    public void nativeClose() {
        // A null ad turns close into a no-op, leaving any map entry in place.
        if (feedAd != null) {
            loadCallback.feedLoader.feedAds.remove(loadCallback.request.getRequestId());
            feedAd.destroy();
        }

    }

}
