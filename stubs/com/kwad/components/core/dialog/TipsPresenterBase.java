// Stand-in for the SDK class com.kwad.components.core.dialog.TipsPresenterBase, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.dialog;

public class TipsPresenterBase {
    public TipsPresenterBase() {
    }
    public void findViewById(int p0) { }
    public com.kwad.sdk.mvp.a getContext() { return null; }
    public void onBind() { }
    public void onCreate() { }
    public void onDestroy() { }
    public void onUnbind() { }
}
