// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.FallbackBitmapSource, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class FallbackBitmapSource {
    public android.graphics.Bitmap getBitmap(java.lang.String p0) { return null; }
}
