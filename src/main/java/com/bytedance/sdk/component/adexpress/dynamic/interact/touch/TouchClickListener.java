/*
 * Turns a touch sequence on a view into one InteractCallback.onInteract call. The down event
 * stores the start point. The up event either fires at once, when the listener was built
 * non-clickable, or measures the straight-line move since the down point, converts it to dp and
 * fires only past touchSlop. Every event is consumed.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.ooo.ooOo.O.OO;

public class TouchClickListener implements View.OnTouchListener {

    /**
     * May be null; every call site checks it, so with a null callback the listener only swallows
     * touches.
     */
    private final InteractCallback callback;

    private final boolean clickable;
    /**
     * Written on down and read on the matching up; an up with no earlier down measures from the
     * previous gesture's start or from 0,0.
     */
    private float downX, downY, upX, upY;
    /**
     * Threshold in dp, not pixels, since it is compared with the value after pxToDp.
     */
    private final int touchSlop = 10;

    public TouchClickListener(InteractCallback callback, boolean clickable) {
        this.callback = callback;
        this.clickable = clickable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                OO.ooO0O0OO(new byte[]{}, 147);
                OO.ooO0O0OO(new byte[]{}, 2);
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                ooO0O0OO.ooO0O0OO(new byte[]{}, 115);
                ooO0O0OO.ooO0O0OO(new byte[]{}, 187);

                // 非 clickable 时，抬起即回调
                if (!clickable) {
                    if (callback != null) {
                        callback.onInteract();
                        return true;
                    }
                }

                // Example: down at (100,100) and up at (130,140) give dx 30, dy 40 and a distance
                // of 50 px, which pxToDp turns into dp for the comparison.
                float dx = upX - downX;
                float dy = upY - downY;
                float distance = (float) Math.sqrt((dx * dx + dy * dy));
                ooO0O0OO.ooO0O0OO(new byte[]{}, 172);

                float touchMove = DisplayUtil.pxToDp(AdContext.getContext(), Math.abs(distance));
                ooO0O0OO.ooO0O0OO(new byte[]{}, 51);
                ooO0O0OO.ooO0O0OO(new byte[]{}, 144);
                ooO0O0OO.ooO0O0OO(new byte[]{}, 215);

                // 移动距离超过阈值时回调
                if (touchMove > touchSlop) {
                    if (callback != null) {
                        callback.onInteract();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action, including unhandled ones, keeps the rest of the gesture
        // coming to this listener and means the view's own touch handling is skipped.
        return true;
    }
}
