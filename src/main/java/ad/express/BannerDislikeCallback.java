/*
 * When the user picks a dislike reason on a Pangle banner, the banner's request is released from
 * the view cache and the chosen reason is logged. A cancel only logs, and the show callback does
 * nothing.
 */
package ad.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.ads.headline.HeadlineAdAdapter;
import com.strings.codec.core.StringDecoder;
import app.ads.config.AdRequest;
import app.assets.Logger2;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final AdViewCache manager;
    public final AdRequest adSlot;

    public BannerDislikeCallback(AdViewCache manager, AdRequest adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The request is released before logging, so the cache drops it even if the log call
        // fails.
        manager.releaseAd(adSlot);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 225) + value);
    }

    @Override
    public void onCancel() {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 36));
    }
}
