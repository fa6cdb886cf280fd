// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.KsShakeView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class KsShakeView {
    public KsShakeView() {
    }
    public void Y(java.lang.Object p0) { }
    public void b(android.animation.AnimatorListenerAdapter p0) { }
    public android.content.Context getContext() { return null; }
    public void mM() { }
    public void mN() { }
    public com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView post(com.kwad.sdk.utils.bg p0) { return null; }
}
