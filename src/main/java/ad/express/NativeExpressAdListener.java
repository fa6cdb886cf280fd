/*
 * Forwards a native express ad's click, show and render callbacks to its AdRequest, and on a
 * successful render attaches the ad view to the screen. Render success does most of the work. It
 * ignores cancelled requests and reports an error in test mode. Otherwise it either hands the view
 * to the ActivityHost or adds it to the current activity's content, then stores the view in the
 * AdViewCache under the slot key.
 */
package ad.express;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.HeadlineAdAdapter;
import com.alvotec.TextDecoder;
import com.alvotec.util.StringAppender;
import com.mykj.mjqlzs.R;
import com.strings.codec.core.StringDecoder;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.config3.NoticeDialog;
import app.activity.tracker.ActivityTracker;

public class NativeExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Its views map receives each successfully attached ad view, keyed by the request's slot key.
     */
    public final AdViewCache manager;
    public final AdRequest adSlot;
    /**
     * May be null, in which case the view is added directly to the current activity's content.
     */
    public final ActivityHost callback;

    public NativeExpressAdListener(AdViewCache manager, AdRequest adSlot, ActivityHost callback) {
        this.manager = manager;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 128) + type);
        adSlot.notifyClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 39) + type);
        adSlot.notifyShown();
        // The show event is reported only after the request has been marked shown.
        Inspent.tjShowEvent(adSlot);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 162, builder, code);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, builder.append(TextDecoder.decode(new byte[]{}, 15)).append(message).toString());
        // The integer render code is passed on as a string error code, with the SDK message
        // unchanged.
        adSlot.notifyError(String.valueOf(code), message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 99) + width + TextDecoder.decode(new byte[]{}, 169) + height);
        // A cancelled request gets no view attached, no rendered notice and no cache entry.
        if (adSlot.getStatus() == AdRequest.STATUS_CANCELLED) {
            return;
        }

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 14) + activity.toString() + TextDecoder.decode(new byte[]{}, 223) + activity.getClass().getName());

        // In test mode the render counts as an error, so the view is never shown or cached.
        if (AdManager.getInstance().isTestMode()) {
            adSlot.notifyError("", StringDecoder.decode(new byte[]{}, 24));
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 14));
            return;
        }

        // These params are used when wrapping the view in the container and when adding it to the
        // activity directly, but not in the other-orientation branch.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view.setId(R.id.ekr);
        ViewGroup container = new FrameLayout(ActivityTracker.getInstance().getCurrentActivity());

        if (callback != null) {
            // With orientation 0 the host gets the bottom-centred wrapper; with any other value it
            // gets the bare ad view.
            if (NoticeDialog.getInstance().getOrientation() == 0) {
                container.addView(view, layoutParams);
                callback.bindView(container, TextDecoder.decode(new byte[]{}, 246));
            } else {
                callback.bindView(view, StringDecoder.decode(new byte[]{}, 24));
            }
        } else {
            ActivityTracker.getInstance().getCurrentActivity().addContentView(view, layoutParams);
        }

        // This runs after the view has been attached.
        adSlot.notifyRendered();
        manager.views.put(adSlot.getSlotKey(), view);
    }
}
