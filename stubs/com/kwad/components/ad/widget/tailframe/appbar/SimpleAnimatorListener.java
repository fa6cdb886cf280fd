// Stand-in for the SDK class com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener, which this repository lacks: an animator listener with empty callbacks.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener extends android.animation.AnimatorListenerAdapter {
}
