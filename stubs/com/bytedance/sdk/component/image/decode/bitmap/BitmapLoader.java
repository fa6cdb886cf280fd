// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.decode.bitmap.BitmapLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.decode.bitmap;

public class BitmapLoader {
    public BitmapLoader(int p0, int p1, android.widget.ImageView.ScaleType p2, android.graphics.Bitmap.Config p3, int p4, int p5) {}
    public android.graphics.Bitmap decode(byte[] p0) { return null; }
    public BitmapLoader() {}
}
