// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.ImageCallbacks, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ImageCallbacks {
    public static class ImageCallback {
        public void onLoaded(android.graphics.Bitmap p0) {  }
        public void onBitmapLoaded(android.graphics.Bitmap p0) {  }
    }
}
