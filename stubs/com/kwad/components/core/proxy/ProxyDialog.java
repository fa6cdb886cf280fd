// Stand-in for the SDK class com.kwad.components.core.proxy.ProxyDialog, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.proxy;

public class ProxyDialog {
    public android.content.Context mContext;
    public ProxyDialog() {
    }
    public ProxyDialog(android.app.Activity p0) {
    }
    public android.view.ViewGroup createContentView() { return null; }
    public void dismiss() { }
    public com.kwad.sdk.mvp.a getContext() { return null; }
    public int getLayoutId() { return 0; }
    public Object getWindow() { return null; }
    public void initView(android.view.View p0) { }
    public boolean isFullScreen() { return false; }
    public boolean isShowing() { return false; }
    public void onBackPressed() { }
    public void onClose() { }
    public void onDetachedFromWindow() { }
    public void onError(java.lang.Throwable p0) { }
    public void onStart() { }
    public void onSuccess() { }
    public void onViewReady(android.view.View p0) { }
    public void setOnDismissListener(Object p0) { }
    public void setOnShowListener(Object p0) { }
    public void setTitle(Object p0) { }
    public void show() { }
}
