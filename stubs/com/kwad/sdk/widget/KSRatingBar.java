// Stand-in for the SDK class com.kwad.sdk.widget.KSRatingBar, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class KSRatingBar {
    public KSRatingBar() {
    }
    public void setStar(float p0) { }
    public void setVisibility(int p0) { }
}
