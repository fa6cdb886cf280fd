// Stand-in for the SDK class com.kwad.components.core.secondconfirm.SecondConfirmBase, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmBase {
    public Object confirmContext;
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public SecondConfirmBase() {
    }
    public void bindContent() { }
    public android.view.ViewStub findViewById(int p0) { return null; }
    public void onCreate() { }
}
