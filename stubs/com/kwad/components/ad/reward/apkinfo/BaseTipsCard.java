// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.BaseTipsCard, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class BaseTipsCard {
    public java.lang.Object rootView;
    public BaseTipsCard() {
    }
    public void bind(com.kwad.components.ad.reward.apkinfo.TipsCardModel p0) { }
    public com.kwad.sdk.core.webview.KsAdWebView bindData(com.kwad.components.ad.reward.apkinfo.TipsCardModel p0) { return null; }
    public void bindView(android.view.ViewGroup p0, int p1, int p2) { }
    public android.view.ViewGroup getRootView() { return null; }
    public void inflateFromStub(android.view.ViewGroup p0, int p1, int p2) { }
}
