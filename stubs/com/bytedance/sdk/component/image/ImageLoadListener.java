// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageLoadListener, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageLoadListener {
    public void onEvent(int p0, Object p1) { }
}
