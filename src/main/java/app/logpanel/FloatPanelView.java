/*
 * Contract for a floating log panel that exposes its close, clear, scroll-to-top, copy-all and
 * auto-scroll controls, plus a layout callback.
 */
package app.logpanel;

import android.view.View;

public interface FloatPanelView extends Layoutable {

    View getCloseView();

    View getClearView();

    View getToTopView();

    View getCopyAllView();

    View getAutoScrollView();

    @Override
    void onLayout();

}
