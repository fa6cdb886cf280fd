// Stand-in for the SDK view com.kwad.sdk.core.view.AdBaseFrameLayout, which this repository lacks: an ad page's root, which keeps where
// it was last touched.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AdBaseFrameLayout extends FrameLayout {
    private final int[] touchCoords = new int[2];

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCoords[0] = (int) event.getX();
            touchCoords[1] = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    // The last touch-down point, x then y.
    public int[] getTouchCoords() {
        return touchCoords.clone();
    }
}
