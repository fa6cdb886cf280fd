/*
 * Relays full-screen video ad events to the AdRequest it was built for, and on close drops that
 * request's entry from the FullScreenAdLoader's adCache. Skip and completion are only logged.
 */
package ad.express;

import android.widget.Toast;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.codec.StringDecoder;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.util.text.codec.TextDecoder;

public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAdLoader owner;
    public final AdRequest slot;

    @Override
    public void onAdClose() {
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 127));
        // Closed is reported before the cache entry is removed and finished after it, so the
        // request's key is still cached while the closed notification runs.
        this.slot.notifyClosed();
        this.owner.adCache.remove(this.slot.getCacheKey());
        this.slot.notifyFinished();
    }

    public FullScreenAdListener(FullScreenAdLoader cache, AdRequest request) {
        this.owner = cache;
        this.slot = request;
    }

    @Override
    public void onAdShow() {
        this.slot.notifyShown();
        // The show is reported to Inspent only after the request itself has been told.
        Inspent.tjShowEvent(this.slot);
    }

    @Override
    public void onAdVideoBarClick() {
        // A duration of 0 is Toast.LENGTH_SHORT, and the context comes from the application held
        // by AdManager.
        Toast.makeText(AdManager.getShared().getApplication(), TextDecoder.decode(new byte[]{}, 168), 0).show();
        this.slot.notifyClicked();
    }

    @Override
    public void onSkippedVideo() {
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 10));
    }

    @Override
    public void onVideoComplete() {
        AdLogUtil.Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
    }
}
