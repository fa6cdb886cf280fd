// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.MessageHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class MessageHandler extends android.os.Handler {
    public MessageHandler(android.os.Looper p0, com.bytedance.adsdk.ugeno.model.touch.RefreshTimer p1) {}
    public MessageHandler() {}
    public static interface MessageCallback {
        void handleMessage(android.os.Message p0);
    }
}
