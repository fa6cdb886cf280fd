// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.KsSlideArrowView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideArrowView {
    public KsSlideArrowView() {
    }
    public void fc() { }
    public void postDelayed(com.kwad.sdk.utils.bg p0, int p1) { }
    public void setAnimationDelayTime(int p0) { }
}
