// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.MediaView, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a native ad's video plays in. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
