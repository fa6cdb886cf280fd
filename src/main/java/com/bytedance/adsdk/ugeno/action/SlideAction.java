/*
 * Turns a touch release into a slide action. execute loads the direction, distance threshold,
 * maximum count and timeout from params, creates a touch trail when the root widget has shadow
 * enabled, checks the timeout, and passes the MotionEvent to handleTouch. handleTouch measures the
 * down-to-release offset along the configured direction. dispatchWithLimit notifies the listener
 * while the count and time window allow; otherwise, as with a slide that is too short, events go
 * to the touch trail's dispatchAll.
 */
package com.bytedance.adsdk.ugeno.action;

import app.core.codec.strings.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.model.touch.TouchTrail;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.concurrent.atomic.AtomicBoolean;

public class SlideAction extends BaseAction {

    private float downX;
    private String direction;
    private int slideThreshold = 0;
    /**
     * Integer.MAX_VALUE means no limit; any lower value is decremented on each firing.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int timeoutMillis = Integer.MAX_VALUE;
    /**
     * Becomes false once the timeout has passed since the root widget was last attached; nothing
     * shown sets it back to true.
     */
    private AtomicBoolean active = new AtomicBoolean(true);
    /**
     * Created only when the root widget has shadow enabled; it records events and replays them
     * when a slide does not fire.
     */
    private TouchTrail touchDelegate;

    private float downY;

    public SlideAction(Context context) {
        super(context);
        direction = com.support.text.codec.StringDecoder.decode(new byte[]{}, 99);
    }

    /**
     * When the count is used up or the time window has closed, events go to the touch trail
     * instead of the listener. With a maxCount of 2, two releases fire and the third goes to the
     * trail.
     */
    private void dispatchWithLimit(BaseWidget baseWidget) {
        if (maxCount <= 0) {
            notifyListener(baseWidget);
            return;
        }
        if (!active.get()) {
            notifyListener(baseWidget);
            return;
        }
        listener.onAction(baseWidget, nodeName, config.getRoot());
        if (maxCount != Integer.MAX_VALUE)
            maxCount--;
    }

    private void notifyListener(BaseWidget baseWidget) {
        if (touchDelegate != null) {
            touchDelegate.dispatchAll(baseWidget);
        }
    }

    @Override
    public boolean execute(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }

        if (params != null) {
            direction = TextUtils.isEmpty(params.get(com.support.text.codec.StringDecoder.decode(new byte[]{}, 102)))
                    ? StringDecoder.decode(new byte[]{}, 147) : params.get(StringDecoder.decode(new byte[]{}, 212));
            slideThreshold = ValueParser.parseInt(params.get(com.support.text.codec.StringDecoder.decode(new byte[]{}, 71)), 0);
            // Read only while the field still holds the MAX_VALUE sentinel, so once it has been
            // counted down it is not read again.
            if (maxCount == Integer.MAX_VALUE) {
                maxCount = ValueParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 52)), Integer.MAX_VALUE);
            }

            if (timeoutMillis == Integer.MAX_VALUE) {
                timeoutMillis = ValueParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 126)), Integer.MAX_VALUE);
            }

            active.get();
        }

        if (rootView != null && rootView.hasShadowEnabled()) {
            if (touchDelegate == null) {
                touchDelegate = new TouchTrail();
            }
        }
        MotionEvent event = (MotionEvent) args[0];
        checkTimeout();
        return handleTouch(rootView, event);
    }

    private void checkTimeout() {
        if (timeoutMillis == Integer.MAX_VALUE) {
            return;
        }

        if (rootView == null) {
            return;
        }

        // With a 3000 ms timeout and the widget attached 3500 ms ago, the action becomes inactive.
        long time = System.currentTimeMillis() - rootView.getLastAttachTime();
        if (time >= timeoutMillis) {
            active.set(false);
            return;
        }
    }

    private boolean handleTouch(BaseWidget widget, MotionEvent event) {
        if (touchDelegate != null) {
            // Events the trail has already dispatched are skipped, which stops replayed events
            // from being measured again.
            if (touchDelegate.isDispatched(event)) {
                return false;
            }
            touchDelegate.recordEvent(widget, event);
        }
        int dx;
        int dy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = event.getX();
                downY = event.getY();
            }
            // A cancel is treated as a release, like an up.
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                float ux = event.getX();
                float uy = event.getY();

                // A zero threshold fires on every release without measuring distance.
                if (slideThreshold == 0 && listener != null) {
                    dispatchWithLimit(widget);
                    return true;
                }
                dx = DimensionParser.toPxInt(context, ux - downX);
                dy = DimensionParser.toPxInt(context, uy - downY);
                // distance along the configured direction, or the total distance otherwise
                int dz = -1;
                if (direction.equals(com.support.text.codec.StringDecoder.decode(new byte[]{}, 41))) {
                    dz = -dy;
                } else if (direction.equals(StringDecoder.decode(new byte[]{}, 238))) {
                    dz = dy;
                } else if (direction.equals(com.support.text.codec.StringDecoder.decode(new byte[]{}, 155))) {
                    dz = -dx;
                } else if (direction.equals(StringDecoder.decode(new byte[]{}, 47))) {
                    dz = dx;
                } else {
                    // With no direction matched, the straight-line distance is used; for example
                    // dx 30 and dy 40 give 50.
                    dz = (int) (Math.abs(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2))));
                }
                if (dz >= slideThreshold) {
                    if (listener != null) {
                        // Clears the down point so the next gesture starts from a fresh down.
                        downX = 0;
                        downY = 0;
                        dispatchWithLimit(widget);
                        return true;
                    }
                } else {
                    // A slide shorter than the threshold is handed to the trail and reported as
                    // not handled.
                    notifyListener(widget);
                    return false;
                }
            }
        }
        // Down events, other actions, and a long enough slide with no listener all return true.
        return true;
    }
}
