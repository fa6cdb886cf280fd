// Stand-in for the SDK type com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView, which this repository lacks: the splash page's slide area: hands each finished slide (from and to) and each touch up to its listener.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KsSplashSlidePathView extends View {
    private a listener;
    private float downX;
    private float downY;

    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(a listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.a(downX, downY, event.getX(), event.getY());
            listener.c(event);
        }
        return true;
    }

    public interface a {
        void a(float lastX, float lastY, float x, float y);

        void c(MotionEvent event);
    }
}
