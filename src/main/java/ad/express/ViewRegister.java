/*
 * When the ad's views are registered for display, reports a bid win for bidding requests and, if
 * the binder supplies an ad-choices view, attaches a dislike callback. The ad is found in the
 * loader's map under the request key stored by NativeLoadListener.
 */
package ad.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.ViewBinder;
import ad.box.util.RemoteConfigManager;
import app.activity.tracker.ActivityTracker;
import app.strings.codec.table.impl.TableDecoder;

import java.util.List;

public class ViewRegister implements NativeAdHandle.RegisterViewListener {
    public final InteractionListener interaction;

    public ViewRegister(InteractionListener interactionListener) {
        this.interaction = interactionListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
        View adChoicesView = viewBinder.getAdChoicesView();
        if (interaction.listener.request.isBidding()) {
            // The ad must still be in loadedAds under this key. CloseListener and
            // BiddingCallback.onFail both remove it, and a missing entry makes the win call fail.
            // The win price comes from randomLowerRange on the ad's media-extra value.
            TTClientBidding bidding = interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey());
            bidding.win(Double.valueOf((double) RemoteConfigManager.randomLowerRange((Integer) interaction.listener.loader.loadedAds.get(interaction.listener.request.getRequestKey()).getMediaExtraInfo().get(TableDecoder.decode(new byte[]{}, 4)))));
        }
        if (adChoicesView != null) {
            // the ad choices view is expected to be a container
            ViewGroup container = (ViewGroup) adChoicesView;
            TTNativeExpressAd nativeAd = this.interaction.nativeAd;
            // The dislike callback is bound to whichever activity ActivityTracker reports as
            // current at registration time, and to this ad's request.
            nativeAd.setDislikeCallback(ActivityTracker.getInstance().getCurrentActivity(), new DislikeCallback(this.interaction.listener.request));
        }
    }
}
