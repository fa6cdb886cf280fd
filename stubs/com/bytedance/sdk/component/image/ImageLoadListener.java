// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageLoadListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageLoadListener {
    public void onEvent(int p0, Object p1) { }
    public void onFailed(int p0, java.lang.String p1, java.lang.RuntimeException p2) {  }
    public void onFailed(int p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public void onSuccess(java.lang.Object p0) {  }
}
