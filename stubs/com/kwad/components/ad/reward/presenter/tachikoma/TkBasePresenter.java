// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter.tachikoma;

public class TkBasePresenter {
    public com.kwad.components.ad.interstitial.presenter.InterstitialCallerContext callerContext;
    public java.lang.Object endCardDialog;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public android.view.ViewGroup mCallerContext;
    public TkBasePresenter() {
    }
    public android.widget.FrameLayout findViewById(int p0) { return null; }
    public android.content.Context getContext() { return null; }
    public android.widget.FrameLayout getTKContainer() { return null; }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public void onAdTemplateReady(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void onBackPressed() { }
    public void onBind() { }
    public void onBindJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) { }
    public void onComputeSize(com.kwad.components.core.webview.jshandler.JsSizeHandler.SizeInfo p0) { }
    public void onCreate() { }
    public void onShow() { }
    public void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.SkipToEndInfo p0) { }
    public void onTkRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) { }
    public void onUnbind() { }
    public boolean shouldKeepAlive() { return false; }
}
