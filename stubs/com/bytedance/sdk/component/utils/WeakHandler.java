// Stands in for the ad SDK class com.bytedance.sdk.component.utils.WeakHandler, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.os.Looper;
import android.os.Message;

public class WeakHandler {
    public Looper getLooper() { return Looper.getMainLooper(); }
    public Object post(Object p0) { return null; }
    public Object postDelayed(Object p0, long p1) { return null; }
    public Object removeCallbacks(Runnable p0) { return null; }
    public void removeMessages(int p0) { }
    public void sendEmptyMessage(int p0) { }
    public void sendEmptyMessageDelayed(int p0, long p1) { }
    public void sendMessageDelayed(Message p0, long p1) { }
    public static interface Callback {
    }
}
