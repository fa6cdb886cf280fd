/*
 * Detects a long press that fires on release. A down posts a delayed main-looper message, and
 * handling that message only sets the pressed flag. The action fires on an up that comes after the
 * flag is set, so timer and touch events share the pressed state. Cancel, or an early up, removes
 * the pending message and clears the flag.
 */
package com.bytedance.adsdk.ugeno.action;

import app.core.codec.strings.decode.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.adsdk.ugeno.util.ValueParser;

public class LongPressAction extends BaseAction implements CallbackHandler.MessageCallback {

    public LongPressAction(Context context) {
        super(context);
    }

    /**
     * Set only by the timer message and cleared by cancel or up, so it is true only between the
     * delay's end and release.
     */
    private boolean pressed;

    private int longPressDelay = 500;

    private Handler handler = new CallbackHandler(Looper.getMainLooper(), this);

    @Override
    public boolean execute(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        MotionEvent event = (MotionEvent) args[0];
        // Re-read from params on each call, with 500 ms as the parser fallback.
        longPressDelay = ValueParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 61)), 500);
        return handleTouch(rootView, event);
    }

    private boolean handleTouch(BaseWidget widget, MotionEvent event) {
        // Events other than down, up and cancel, such as moves, keep this true.
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL -> {
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                pressed = false;
            }
            case MotionEvent.ACTION_UP -> {
                // released after the long-press delay has passed
                if (pressed && listener != null) {
                    listener.onAction(rootView, nodeName, config.getRoot());
                    result = true;
                    pressed = false;
                    if (handler != null) {
                        handler.removeMessages(1102);
                    }
                    return result;
                }
                // An early release, or a late one with no listener, cancels the timer and returns
                // false.
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                pressed = false;
                result = false;
            }
            case MotionEvent.ACTION_DOWN -> {
                // With a 500 ms delay, a down at 0 ms sets pressed at 500 ms, and an up at 700 ms
                // then fires the action.
                handler.sendEmptyMessageDelayed(1102, longPressDelay);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1102 -> {
                pressed = true;
                if (handler != null) {
                    handler.removeMessages(1102);
                }
            }
        }
    }
}
