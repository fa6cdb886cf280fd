// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.CallbackHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class CallbackHandler extends android.os.Handler {
    public CallbackHandler(android.os.Looper p0, com.bytedance.adsdk.ugeno.action.DelayedClickAction p1) {}
    public CallbackHandler(android.os.Looper p0, com.bytedance.adsdk.ugeno.action.LongPressAction p1) {}
    public CallbackHandler(android.os.Looper p0, com.bytedance.adsdk.ugeno.action.RepeatAction p1) {}
    public CallbackHandler(android.os.Looper p0, com.bytedance.adsdk.ugeno.model.touch.DelayedRenderer p1) {}
    public CallbackHandler() {}
    public static interface MessageCallback {
        void handleMessage(android.os.Message p0);
    }
}
