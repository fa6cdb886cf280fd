// Stands in for the ad SDK class com.bytedance.sdk.component.utils.WeakHandler, which this repository does not hold: a Handler that hands its messages to a callback it holds weakly.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface Callback {
        void handleMsg(Message msg);
    }

    private final WeakReference<Callback> callbackRef;

    public WeakHandler() {
        this(Looper.getMainLooper(), null);
    }

    public WeakHandler(Looper looper, Callback callback) {
        super(looper != null ? looper : Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef.get();
        if (callback != null && msg != null) callback.handleMsg(msg);
    }

    public Object post(Object p0) { return p0 instanceof Runnable && post((Runnable) p0); }
    public Object postDelayed(Object p0, long p1) { return p0 instanceof Runnable && postDelayed((Runnable) p0, p1); }
}
