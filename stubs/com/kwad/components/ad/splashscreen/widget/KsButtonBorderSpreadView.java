// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class KsButtonBorderSpreadView {
    public KsButtonBorderSpreadView() {
    }
    public void fc() { }
    public void postDelayed(com.kwad.sdk.utils.bg p0, int p1) { }
}
