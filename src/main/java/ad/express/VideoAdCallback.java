/*
 * Relays the SDK's video events for one feed ad to the media listener on its NativeAdData,
 * dropping each event when no listener is set.
 */
package ad.express;

import app.ads.nativead2.NativeAdData;
import app.strings.StringPool;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class VideoAdCallback implements TTFeedAd.VideoAdListener {

    public final NativeAdData adData;

    public VideoAdCallback(NativeAdData adData0) {
        adData = adData0;
    }

    @Override
    public void onVideoLoad(TTFeedAd ttFeedAd) {
        if (adData.getMediaListener() != null) {
            adData.getMediaListener().onVideoLoad();
        }

    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        if (adData.getMediaListener() != null) {
            adData.getMediaListener().onVideoAdStartPlay();
        }

    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        if (adData.getMediaListener() != null) {
            adData.getMediaListener().onVideoAdComplete();
        }

    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        if (adData.getMediaListener() != null) {
            adData.getMediaListener().onVideoAdContinuePlay();
        }

    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        if (adData.getMediaListener() != null) {
            // Position and duration are passed through unchanged, in whatever units the SDK
            // reports them.
            adData.getMediaListener().onProgressUpdate(current, duration);
        }

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        if (adData.getMediaListener() != null) {
            // The error code passes through as is, while the extra code is turned into the message
            // after a fixed prefix, e.g. extra code 3 makes the message end in 3.
            adData.getMediaListener().onError(errorCode, StringPool.decode(new byte[]{}, 80) + extraCode);
        }

    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        if (adData.getMediaListener() != null) {
            adData.getMediaListener().onVideoAdPaused();
        }

    }
}
