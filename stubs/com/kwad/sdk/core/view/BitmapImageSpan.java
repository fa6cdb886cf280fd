// Stand-in for the SDK class com.kwad.sdk.core.view.BitmapImageSpan, which this repository lacks: an ImageSpan that shows a bitmap.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class BitmapImageSpan extends ImageSpan {
    public BitmapImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
