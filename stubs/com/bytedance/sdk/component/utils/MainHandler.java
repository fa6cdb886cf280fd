// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.MainHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;
import android.os.Handler;

public class MainHandler {
    private static volatile com.bytedance.sdk.component.utils.MainHandler.Handler handler;
    // The main thread's handler.
    public static com.bytedance.sdk.component.utils.MainHandler.Handler getHandler() {
        if (handler == null) {
            synchronized (MainHandler.class) {
                if (handler == null) handler = new Handler();
            }
        }
        return handler;
    }
    public static class Handler extends MainHandler {
        private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        public Object post(Object p0) { if (p0 instanceof Runnable) main.post((Runnable) p0); return null; }
        @Override public void post(Runnable p0) { if (p0 != null) main.post(p0); }
        public boolean postDelayed(Runnable p0, long p1) { return main.postDelayed(p0, p1); }
    }
    public static com.bytedance.sdk.component.utils.MainHandler.Handler getWorkerHandler() { return getHandler(); }
    public static com.bytedance.sdk.component.utils.MainHandler getAudioHandler() { return null; }
    public static android.os.Handler getDefaultHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
    public static com.bytedance.sdk.component.utils.WeakHandler getInstance() { return null; }
    public static com.bytedance.sdk.component.utils.MainHandler getReceiverHandler() { return null; }
    public static com.bytedance.sdk.component.utils.MainHandler getScreenHandler() { return null; }
    public static android.os.Handler get() { return getMainHandler(); }
    public static android.os.Handler getMainHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
    public static android.os.Handler getDeferredHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
    public static android.os.Handler getSharedHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
    public Object postDelayed(Object p0, int p1) { return null; }
    public Object postDelayed(Object p0, long p1) { return null; }
    public void post(Runnable p0) { }
    public Object post(com.bytedance.sdk.component.thread.NamedRunnable p0) { return null; }
}
