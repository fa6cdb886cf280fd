/*
 * Keeps per-slot ad views and express ad objects in sparse arrays keyed by the request's slot key,
 * and tears a slot down on release. releaseAd detaches that slot's view from its parent, drops the
 * entries for that key from both arrays, then tells the request the ad closed and logs it.
 */
package ad.express;

import android.util.SparseArray;
import android.view.View;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.activity.tracker.ActivityTracker;
import app.ads.base.common.ui.ViewUtil;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.text.cipher.TextDecoder;

public class AdViewCache extends BaseAd {

    public int viewType;
    public String slotId;

    public SparseArray<View> views = new SparseArray<>();
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();

    public static int dpToPx(float dp) {
        float densityDpi = (float) ActivityTracker.getInstance().getCurrentActivity().getResources().getDisplayMetrics().density;
        return (int) (dp / densityDpi + 0.5f);
    }

    public void releaseAd(AdRequest callback) {
        ViewUtil.removeFromParent(views.get(callback.getSlotKey()));
        views.remove(callback.getSlotKey());
        expressAds.remove(callback.getSlotKey());
        // The closed callback fires only after the view and both entries are gone, so a listener
        // that reloads the slot starts from an empty key.
        callback.onAdClosed();
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 168));
    }
}
