// Stand-in for the SDK type com.kwad.components.ad.splashscreen.widget.KsShakeView, which this repository lacks: the splash page's shake icon: it swings while shown and plays one shake before the action.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsShakeView extends ImageView {
    private ObjectAnimator swing;
    private int style;

    public KsShakeView(Context context) {
        super(context);
    }

    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void Y(int style) {
        this.style = style;
    }

    public void mM() {
        mN();
        swing = ObjectAnimator.ofFloat(this, "rotation", 0f, -15f, 15f, 0f);
        swing.setDuration(800L);
        swing.setRepeatCount(ObjectAnimator.INFINITE);
        swing.start();
    }

    public void mN() {
        if (swing != null) {
            swing.cancel();
            swing = null;
        }
    }

    public void b(Animator.AnimatorListener listener) {
        mN();
        ObjectAnimator shake = ObjectAnimator.ofFloat(this, "rotation", 0f, -30f, 30f, 0f);
        shake.setDuration(400L);
        shake.addListener(listener);
        shake.start();
    }
}
