/*
 * A deprecated FrameLayout for a native ad that keeps a close listener and a reference to its root
 * view. renderView and closeAd run no code, and onAttachedToWindow only defers to FrameLayout.
 */
package app.ads.nativead2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdLayout extends FrameLayout {

    private View rootView;
    private CloseListener closeListener;
    private ViewBinder viewBinder;

    public NativeAdLayout(Context context) {
        super(context, null);
        // rootView is the layout itself, so setRootViewBg paints this FrameLayout's own
        // background.
        rootView = this;
    }

    public void renderView(NativeAdData nativeAdData, int showType, int closeType) {
    }

    public void closeAd() {

    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }

    public interface CloseListener {
        void onClose();
    }

    public ViewBinder getViewBinder() {
        return this.viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
