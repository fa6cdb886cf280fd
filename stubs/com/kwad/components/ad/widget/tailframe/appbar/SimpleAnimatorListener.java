// Stand-in for the SDK class com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener {
    public SimpleAnimatorListener() {
    }
    public void onAnimationEnd(android.animation.Animator p0) { }
}
