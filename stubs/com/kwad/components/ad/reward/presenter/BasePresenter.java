// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.BasePresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter;

public class BasePresenter {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public Object mListenerHolder;
    public com.kwad.components.ad.reward.RewardPageContext pageContext;
    public com.kwad.components.ad.reward.RewardPageContext rewardPageContext;
    public BasePresenter() {
    }
    public com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView findViewById(int p0) { return null; }
    public com.kwad.sdk.widget.KSFrameLayout getContext() { return null; }
    public void onAdClicked() { }
    public void onAreaClick(android.view.View p0) { }
    public void onBind() { }
    public void onCardClick(android.view.View p0) { }
    public void onCreate() { }
    public void onInstallAction(boolean p0, int p1) { }
    public void onJsResult(com.kwad.components.core.webview.jshandler.WebResultHandler.JsResult p0) { }
    public void onPackageInstalled(java.lang.String p0) { }
    public void onPackageRemoved(java.lang.String p0) { }
    public void onPlayEnd() { }
    public void onUnbind() { }
    public void onWebViewLoaded(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
}
