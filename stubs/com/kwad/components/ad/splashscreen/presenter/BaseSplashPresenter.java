// Stand-in for the SDK class com.kwad.components.ad.splashscreen.presenter.BaseSplashPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.presenter;

public class BaseSplashPresenter {
    public java.lang.Object splashContext;
    public BaseSplashPresenter() {
    }
    public com.kwad.sdk.widget.KSRatingBar findViewById(int p0) { return null; }
    public void onAreaClick(android.view.View p0) { }
    public void onBind() { }
    public void onCountdownEnd() { }
    public void onCountdownTick(int p0) { }
    public void onCreate() { }
    public void onPageLeave() { }
    public void onPageResume() { }
    public void onSkipClick() { }
    public void onTemplateClick(android.view.View p0) { }
    public void onUnbind() { }
}
