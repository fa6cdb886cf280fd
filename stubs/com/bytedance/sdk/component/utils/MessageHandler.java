// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.MessageHandler, which this repository lacks: a Handler that hands each message to a weakly held callback.
package com.bytedance.sdk.component.utils;

import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandler extends android.os.Handler {
    private WeakReference<MessageCallback> callback;

    public MessageHandler() { }

    public MessageHandler(Looper p0, MessageCallback p1) {
        super(p0);
        callback = new WeakReference<>(p1);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback c = callback == null ? null : callback.get();
        if (c != null && msg != null) c.handleMessage(msg);
    }

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    public interface Callback extends MessageCallback {
    }
}
