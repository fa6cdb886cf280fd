// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageListener {
    public void onLoadSuccess(com.bytedance.sdk.component.image.ImageResponse p0) { }
    public void onLoadFailed(int p0, String p1, Throwable p2) { }
}
