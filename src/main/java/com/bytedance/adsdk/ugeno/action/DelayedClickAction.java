/*
 * Fires the action once a press has been held for a configured delay. execute reads the delay from
 * params and forwards the MotionEvent to handleTouch, which posts or cancels a delayed main-looper
 * message. handleMessage delivers the action when that message arrives.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.support.text.codec.StringDecoder;

public class DelayedClickAction extends BaseAction implements CallbackHandler.MessageCallback {

    public DelayedClickAction(Context context) {
        super(context);
    }

    /**
     * Read again from params on every execute call, with 500 ms as the fallback passed to
     * ValueParser.parseInt.
     */
    private int delayMillis = 500;
    private Handler handler = new CallbackHandler(Looper.getMainLooper(), this);

    @Override
    public boolean execute(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }

        // The first argument must be a MotionEvent; any other type throws ClassCastException.
        MotionEvent event = (MotionEvent) args[0];
        delayMillis = ValueParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 212)), 500);
        return handleTouch(rootView, event);
    }

    private boolean handleTouch(BaseWidget widget, MotionEvent event) {
        // the action fires only if the press is still held after delayMillis
        switch (event.getAction()) {
            // With a 500 ms delay, a down at 0 ms and an up at 300 ms removes message 1101 before
            // it is handled, so nothing fires; an up at 600 ms comes after the firing.
            case MotionEvent.ACTION_DOWN -> handler.sendEmptyMessageDelayed(1101, delayMillis);
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeMessages(1101);
        }
        // Returns false for every event type.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1101 -> {
                if (listener != null) {
                    listener.onAction(rootView, nodeName, config.getRoot());
                }
                if (handler != null) {
                    // Clears any further queued 1101 messages, for example from a second down
                    // posted before this one was handled.
                    handler.removeMessages(1101);
                }
            }
        }
    }
}
