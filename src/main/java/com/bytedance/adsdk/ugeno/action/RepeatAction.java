/*
 * Fires the action repeatedly on a main-looper timer. execute reads a count and an interval from
 * params and posts the first tick after that interval. Each tick in handleMessage notifies the
 * listener, counts down, and posts the next tick while repeats remain and the interval is
 * non-zero.
 */
package com.bytedance.adsdk.ugeno.action;

import app.core.codec.strings.decode.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.adsdk.ugeno.util.ValueParser;

public class RepeatAction extends BaseAction implements CallbackHandler.MessageCallback {

    public RepeatAction(Context context) {
        super(context);
    }

    private int intervalMillis = 0;
    private Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
    /**
     * Holds -1 for unlimited repeats; otherwise it holds the number of ticks still to fire.
     */
    private int remainingCount = 0;
    private int totalCount;

    @Override
    public boolean execute(Object... args) {
        if (params != null) {
            totalCount = ValueParser.parseInt(params.get(com.support.text.codec.StringDecoder.decode(new byte[]{}, 175)), 0);

            if (totalCount <= 0) {
                // no positive count: keep repeating
                remainingCount = -1;
            } else {
                remainingCount = totalCount;
            }

            intervalMillis = ValueParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 2)), 0);
        }

        // Runs even when params is null, in which case the first tick comes after the current
        // interval (0 at first).
        handler.sendEmptyMessageDelayed(1001, intervalMillis);
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001 -> {
                listener.onAction(rootView, nodeName, config.getRoot());
                // With a count of 3, remainingCount goes 3 to 2, 1 and 0, giving three firings; in
                // unlimited mode it goes from -1 downward and stays negative.
                remainingCount -= 1;
                if (remainingCount < 0) {
                    // An interval of 0 stops after the first tick, even in unlimited mode.
                    if (intervalMillis != 0) {
                        handler.sendEmptyMessageDelayed(1001, intervalMillis);
                        return;
                    }
                }
                if (remainingCount > 0) {
                    if (intervalMillis != 0) {
                        handler.sendEmptyMessageDelayed(1001, intervalMillis);
                        return;
                    }
                }
                handler.removeMessages(1001);
            }
        }
    }
}
