// Stand-in for the SDK type com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView, which this repository lacks: the slide hint of the splash shake-and-slide button: it rises into view.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KsSlidePopUpView extends FrameLayout {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void mO() {
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(300L).start();
    }
}
