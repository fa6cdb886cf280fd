// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.SkipViewWidget, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class SkipViewWidget extends android.view.View {
    public SkipViewWidget() {
        super((android.content.Context) null);
    }
    public void bindData(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel p0, com.kwad.sdk.core.response.model.AdInfo p1) { }
    public int measureWidth(int p0) { return 0; }
    public void pause(com.kwad.sdk.core.response.model.AdInfo p0) { }
    public void release() { }
    public void resume(com.kwad.sdk.core.response.model.AdInfo p0) { }
    public void setOnViewListener(Object p0) { }
}
