// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.b, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter;

public class b {
    public Object qV;
    public b() {
    }
    public void J() { }
    public void cU(int p0) { }
    public void cV(int p0) { }
    public com.kwad.sdk.widget.KSFrameLayout getContext() { return null; }
    public void hj() { }
    public void l(double p0) { }
}
