/*
 * Runs once, on the first global layout of a container that RegisterCallback registered an ad
 * into. It converts the container's width with dpToPx, stores it in the loader's width field and
 * saves the same value in PrefsStore under a fixed key. It then logs the view and container
 * dimensions.
 */
package app.ads.interstitial;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.ads.core.config.AdManager;
import app.assets.Logger2;
import app.assets.PrefsStore;
import app.display.DensityUtil;
import app.support.text.codec.impl.TextDecoder;
import com.runtime.strings.codec.StringDecoder;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RegisterCallback callback;
    public final ViewGroup group;


    public LayoutSizeListener(RegisterCallback registerCallback, ViewGroup g) {
        callback = registerCallback;
        group = g;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself before anything else, so later layout passes and any
        // exception below cannot make it run again.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NativeExpressAdLoader.setWidth(callback.listener.loader, DensityUtil.dpToPx(AdManager.getShared().getCurrentActivity(), group.getWidth()));
        int width = NativeExpressAdLoader.getWidth(callback.listener.loader);
        PrefsStore.putInt(TextDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 37), width);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 102), "" + callback.view.getHeight() + TextDecoder.decode(new byte[]{}, 232) + group.getWidth() + TextDecoder.decode(new byte[]{}, 20) + group.getHeight());
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 160), TextDecoder.decode(new byte[]{}, 179) + DensityUtil.dpToPx(AdManager.getShared().getCurrentActivity(), group.getWidth()) + StringDecoder.decode(new byte[]{}, 135) + DensityUtil.dpToPx(AdManager.getShared().getCurrentActivity(), group.getHeight()));
    }
}
