/*
 * Handles dislike feedback on an ad. Selecting an option discards the owning request if its type
 * matches a decoded value, then logs the ad id, cancels that id with the shared manager and
 * destroys the request. Showing the dialog only logs the current activity.
 */
package ad.express;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.alvotec.text.StringDecoder;
import app.assets.AdLogUtil;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;

/**
 * 广告反馈回调
 */
public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {


    public final AdRequest owner;

    public DislikeCallback(AdRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        if (owner.getType().equals(app.codec.StringDecoder.decode(new byte[]{},121))) {
            owner.discard();
        }

        String msg = StringDecoder.decode(new byte[]{},22) + owner.getAdId();
        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},22), msg);

        // The id is read here, before destroy runs on the request it comes from.
        AdManager.getShared().cancelAdRequest(owner.getAdId());
        owner.destroy();
    }

    @Override
    public void onShow() {
        AdLogUtil.Logger2.logDebugMessage(
                HeadlineAdAdapter.TAG,
                StringDecoder.decode(new byte[]{},224) + ads.sdk.bridge.AdManager.getInstance().getActivity()
        );
    }

    /**
     * Closing the dialog without a choice leaves the ad and its request in place.
     */
    @Override
    public void onCancel() {

    }

}
