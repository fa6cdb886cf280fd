// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.decode.BitmapDecoder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.core.decode;

public class BitmapDecoder {
    public android.graphics.Bitmap decode(byte[] p0) { return null; }
}
