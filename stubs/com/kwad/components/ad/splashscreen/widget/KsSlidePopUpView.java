// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class KsSlidePopUpView {
    public KsSlidePopUpView() {
    }
    public void mO() { }
    public android.widget.ImageView post(com.kwad.sdk.utils.bg p0) { return null; }
}
