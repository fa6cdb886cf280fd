// Stand-in for the SDK class com.kwad.sdk.widget.KSFrameLayout, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class KSFrameLayout extends com.kwad.sdk.core.webview.KsAdWebView {
    public KSFrameLayout() {
    }
    public void getHeight() { }
    public android.content.res.Resources getResources() { return null; }
    public void post(com.kwad.sdk.utils.Task p0) { }
    public void setRadius(float p0) { }
    public void setRatio(int p0) { }
    public com.kwad.sdk.widget.KSFrameLayout setWidthBasedRatio(boolean p0) { return null; }
}
