// Stand-in for the SDK class com.kwad.sdk.widget.KSRatingBar, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class KSRatingBar {
    public KSRatingBar() {
    }
    public com.kwad.sdk.core.webview.KsAdWebView setStar(float p0) { return null; }
    public void setVisibility(int p0) { }
}
