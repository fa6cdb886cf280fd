/*
 * Holds shared state for native ads: per-slot data in sparse arrays keyed by the request's slot
 * key, plus an active flag. removeAd tells the request the ad closed, empties and detaches that
 * slot's container if one exists, and drops its entry. It then clears active, so NativeAdLoader
 * stops rendering on later loads.
 */
package ad.express;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.ads.base.common.ui.ViewUtil;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdState {
    public SparseArray<NativeAdData> adViews = new SparseArray<>();
    public int currentIndex = -1;

    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> images = new SparseArray<>();
    public boolean active = true;
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    public void removeAd(AdRequest callback) {
        callback.onAdClosed();
        FrameLayout layout = this.layouts.get(callback.getSlotKey());
        if (layout != null) {
            layout.removeAllViews();
            ViewUtil.removeFromParent(layout);
        }
        this.layouts.remove(callback.getSlotKey());
        this.active = false;
    }
}
