// Stand-in for the SDK type com.kwad.components.ad.splashscreen.widget.KsSlideArrowView, which this repository lacks: a slide arrow of the splash button: it moves up after its delay.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsSlideArrowView extends ImageView {
    private long delayMs;

    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDelayTime(int delayMs) {
        this.delayMs = delayMs;
    }

    public void fc() {
        animate().translationY(-getHeight() / 2f).setStartDelay(delayMs).setDuration(600L).start();
    }
}
