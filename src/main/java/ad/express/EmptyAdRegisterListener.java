/*
 * Implements the native ad register callback with an empty registerAd, so the views, list and
 * layout params passed to it have no effect.
 */
package ad.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.nativead2.NativeAdHandle;

import java.util.List;

public class EmptyAdRegisterListener implements NativeAdHandle.AdRegisterListener {
    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams templateParams) {

    }
}
