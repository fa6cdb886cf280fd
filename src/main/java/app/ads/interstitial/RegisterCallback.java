/*
 * Registers the ad, and is attached to the NativeAdData by AdLoadListener after rendering. For a
 * non-null container it sends a win notice priced from the view stored under the request id. It
 * reads that price before removing the entry, so a later release sends no loss notice. It then
 * adds a LayoutSizeListener to record the container's width after layout.
 */
package app.ads.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.nativead2.NativeAdHandle;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class RegisterCallback implements NativeAdHandle.AdRegisterListener {

    public final AdLoadListener listener;
    public final NativeExpressADView view;

    public RegisterCallback(AdLoadListener loadListener, NativeExpressADView adv) {
        listener = loadListener;
        view = adv;
    }

    @Override
    public void registerAd(ViewGroup container, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        if (container == null)
            return;
        NativeExpressADView loadedView = (NativeExpressADView) NativeExpressAdLoader.getViews(listener.loader).get(listener.request.getRequestId());
        view.sendWinNotification(loadedView.getECPM());
        NativeExpressAdLoader.getViews(listener.loader).remove(listener.request.getRequestId());
        container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, container));
    }
}
