// Stand-in for the SDK type com.kwad.sdk.utils.CallbackHandler, which this repository lacks: a main-thread handler that hands its messages to a callback.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    private final Callback callback;

    public CallbackHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.onHandleMessage(msg);
        }
    }

    public interface Callback {
        void onHandleMessage(Message msg);
    }
}
