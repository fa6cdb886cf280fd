// Stand-in for the SDK class com.kwad.components.core.page.web.reward.BasePagePresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.page.web.reward;

public class BasePagePresenter {
    public android.view.ViewStub mCallerContext;
    public java.lang.Object mPageContext;
    public BasePagePresenter() {
    }
    public android.view.ViewStub findViewById(int p0) { return null; }
    public void finishActivity() { }
    public android.app.Activity getActivity() { return null; }
    public void onBackClick(android.view.View p0) { }
    public void onBind() { }
    public void onCloseClick(android.view.View p0) { }
    public void onCreate() { }
    public void onUnbind() { }
}
