// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.handler.PooledHandler, which this repository lacks: a handler on its own thread that hands each message to its current callback.
package com.bytedance.sdk.component.handler;

import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.component.utils.MessageHandler;

public class PooledHandler extends MessageHandler {
    private final HandlerThread thread;
    private volatile MessageHandler.Callback callback;

    public PooledHandler(HandlerThread p0, MessageHandler.Callback p1) {
        super(p0.getLooper(), null);
        thread = p0;
        callback = p1;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler.Callback c = callback;
        if (c != null && msg != null) {
            c.handleMessage(msg);
        }
    }

    public void quit() { thread.quit(); }

    public void setCallback(MessageHandler.Callback p0) { callback = p0; }
}
