/*
 * Handles the Pangle open-splash callbacks for the single AdContainer it is given. A load failure
 * or render failure reports FAIL for the container's slot and clears the container. A successful
 * render reports LOADED. If the container has a layout, the splash view goes into its frame, and a
 * listener is set that reports SHOW and CLICK and removes the view on close. All of this state
 * lives on the holder: slotId for reporting, the two layouts for display, and the attached flag.
 */
package ad.express;

import android.view.View;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.alvotec.text.StringDecoder;
import app.assets.AdLogUtil;
import app.ads.config.AdRequest;

public class OpenSplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final AdContainer holder;

    public OpenSplashLoadListener(AdContainer holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // A successful load only logs. The splash view is placed later, from the render callback.
        AdLogUtil.Logger2.logDebugMessage(
                HeadlineAdAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 199)
        );
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        AdLogUtil.Logger2.logDebugMessage(
                HeadlineAdAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 161) + csjAdError.getCode()
                        + StringDecoder.decode(new byte[]{}, 154) + csjAdError.getMsg()
        );
        // The failure is reported under the holder's slot before the container is emptied and
        // hidden, so nothing half-shown stays on screen.
        AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 227), AdRequest.AdEvent.FAIL, holder.slotId);
        holder.removeAdView();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        AdLogUtil.Logger2.logDebugMessage(
                HeadlineAdAdapter.TAG,
                app.codec.StringDecoder.decode(new byte[]{}, 35) + csjSplashAd.getInteractionType()
        );
        // LOADED is reported before the container check, so it is sent even when this splash is
        // then not shown.
        AdRequest.reportEvent(app.codec.StringDecoder.decode(new byte[]{}, 115), AdRequest.AdEvent.LOADED, holder.slotId);

        // 没有容器时只记录日志，不展示广告
        if (holder.relativeLayout == null) {
            AdLogUtil.Logger2.logDebugMessage(
                    HeadlineAdAdapter.TAG,
                    StringDecoder.decode(new byte[]{}, 220)
                            + false + (holder.relativeLayout == null)
            );
            // Returning here means no listener is ever set, so show, click and close of this
            // splash are not reported.
            return;
        }

        View splashView = csjSplashAd.getSplashView();
        // The frame is emptied first so that an earlier splash view does not stay beneath the new
        // one.
        holder.frameLayout.removeAllViews();
        holder.frameLayout.addView(splashView);

        // The listener is set only after the view is in the frame, so the show, click and close
        // callbacks can refer to a view that is already placed.
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                AdLogUtil.Logger2.logDebugMessage(
                        HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 135)
                );
                // attached becomes true only when the splash is actually shown. Nothing in this
                // listener sets it back to false, not even on close.
                holder.attached = true;
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 131), AdRequest.AdEvent.SHOW, holder.slotId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                AdLogUtil.Logger2.logDebugMessage(
                        HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 94)
                );
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 171), AdRequest.AdEvent.CLICK, holder.slotId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int i) {
                AdLogUtil.Logger2.logDebugMessage(
                        HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 51)
                );
                // On close the frame is emptied and the layout hidden through removeAdView. No
                // close event is reported to AdRequest.
                holder.removeAdView();
            }
        });
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        AdLogUtil.Logger2.logDebugMessage(
                HeadlineAdAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 198) + csjAdError.getMsg()
                        + app.codec.StringDecoder.decode(new byte[]{},94) + csjAdError.getCode()
        );
        // A render failure is handled like a load failure: it is reported as FAIL for the slot,
        // then the container is cleared.
        AdRequest.reportEvent(app.codec.StringDecoder.decode(new byte[]{},236), AdRequest.AdEvent.FAIL, holder.slotId);
        holder.removeAdView();
    }

}
