// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.image.loader.ImageResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image.loader;

public class ImageResult {
    public ImageResult() { }
    public ImageResult(byte[] p0, int p1) { }
    public ImageResult(android.graphics.Bitmap p0, int p1) { }
}
