/*
 * A deprecated FrameLayout meant to host a native ad. It keeps only the close listener it is
 * given; renderView, closeAd and showAd run no code in their bodies.
 */
package app.ads.nativead2;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;

import android.content.Context;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdContainer extends FrameLayout {

    private ClickCloseListener clickCloseListener;

    @Deprecated
    public NativeAdContainer(Context context) {
        // Delegates with a null NativeAdData. The two-argument constructor hands only the context
        // to FrameLayout, so the ad argument is not kept either way.
        this(context, null);
    }

    public NativeAdContainer(Context context, NativeAdData nativeAdData) {
        super(context);
    }

    @Deprecated
    public void renderView(NativeAdData nativeAdData, boolean top, boolean bottom) {
    }

    public void closeAd() {

    }

    @Deprecated
    public void setClickCloseListener(ClickCloseListener listener) {
        this.clickCloseListener = listener;
    }

    public void showAd(AdRequest adParams, ActivityHost activityHost) {
    }

    public interface ClickCloseListener {
        void onClose();
    }

}
