// Stand-in for the SDK type com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView, which this repository lacks: the spreading border around the splash button.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fc() {
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(800L).start();
    }
}
