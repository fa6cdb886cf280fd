package com.cytezo;

import android.content.Context;
import android.widget.FrameLayout;

/** A view inside an ad's layout that takes no part in the ad's clicks (close buttons, marks). */
public class ExcludedAdView extends FrameLayout {
    public ExcludedAdView(Context context) {
        super(context);
    }
}
