// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.kk, which this repository lacks: turns image bytes into a drawable.
package com.bytedance.sdk.openadsdk.core.device2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class kk {
    public static Drawable vf(byte[] data, int offset) {
        if (data == null || offset >= data.length) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, data.length - offset);
        return bitmap != null ? new BitmapDrawable(bitmap) : null;
    }
}
