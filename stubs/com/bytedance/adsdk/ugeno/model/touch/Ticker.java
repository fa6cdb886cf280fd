// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.Ticker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

public class Ticker {
    public com.bytedance.adsdk.ugeno.model.touch.Ticker.Handle create(android.content.Context p0, com.bytedance.adsdk.ugeno.layout.BaseWidget<?> p1) { return null; }
    public static class Handle {
        public Object setListener(Object p0) { return null; }
        public void setThreshold(float p0) {  }
        public void start() {  }
        public void stop() {  }
    }
    public static class Listener {
        public void onResult(int p0) {  }
    }
}
