// Stand-in for the SDK class com.kwad.sdk.utils.CallbackHandler, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class CallbackHandler {
    public CallbackHandler() {
    }
    public void removeCallbacksAndMessages(Object p0) { }
    public void sendEmptyMessage(int p0) { }
    public void sendEmptyMessageDelayed(int p0, long p1) { }
    public static class Callback {
        public Callback() {
        }
    }
}
