// Stand-in for the SDK type com.kwad.sdk.widget.TouchCoordsView, which this repository lacks: a view that keeps where it was last touched.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchCoordsView extends FrameLayout {
    private float touchX;
    private float touchY;

    public TouchCoordsView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }
}
