// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.v.m, which this repository lacks:
// a touch listener that tells a slide (moved at least the given distance) from a tap.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class m implements View.OnTouchListener {
    public interface vf {
        /** A slide. */
        void vf();

        /** A tap. */
        void s();
    }

    private final vf callback;
    private final int distance;
    private float downX;
    private float downY;

    public m(Context context, vf callback, int distance) {
        this.callback = callback;
        this.distance = distance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (Math.sqrt(dx * dx + dy * dy) >= distance) {
                        callback.vf();
                    } else {
                        callback.s();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
