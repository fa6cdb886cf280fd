// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.v.s, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.v;

public class s {
    public static s vf(String p0) { return new s(); }
    public void vf(android.widget.ImageView p0) { }
    private int retryCount;
    private android.graphics.Bitmap.Config config;
    public s m(int retries) { retryCount = retries; return this; }
    public s vf(android.graphics.Bitmap.Config p0) { config = p0; return this; }
    // the image service is not rebuilt: no image is fetched and the callback is not called
    public void vf(com.bytedance.sdk.component.x.q callback) { }
}
