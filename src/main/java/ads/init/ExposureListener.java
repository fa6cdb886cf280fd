/*
 * Reports a show event for the request through Inspent each time the native ad data registers its
 * views. The binder, views and layout params passed in are not used.
 */
package ads.init;

import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.ViewBinder;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

public class ExposureListener implements NativeAdHandle.RegisterViewListener {
    public final InteractionListener interactionListener;

    public ExposureListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> views, FrameLayout.LayoutParams layoutParams) {
        Inspent.tjShowEvent(this.interactionListener.expressAdCallback.requestHandler);
    }
}
