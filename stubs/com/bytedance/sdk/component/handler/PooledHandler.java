// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.handler.PooledHandler, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.handler;

public class PooledHandler extends com.bytedance.sdk.component.utils.MessageHandler {
    public PooledHandler(android.os.HandlerThread p0, com.bytedance.sdk.component.utils.MessageHandler.Callback p1) {}
    public void post(Object p0) {  }
    public void quit() {  }
    public void setCallback(com.bytedance.sdk.component.utils.MessageHandler.Callback p0) {  }
    public PooledHandler() {}
}
