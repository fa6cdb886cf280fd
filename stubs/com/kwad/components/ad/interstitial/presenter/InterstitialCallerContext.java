// Stand-in for the SDK class com.kwad.components.ad.interstitial.presenter.InterstitialCallerContext, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.presenter;

public class InterstitialCallerContext {
    public java.lang.Object adInteractionListener;
    public Object mAdResultData;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public boolean templateResultReceived;
    public boolean tkCardEnabled;
    public com.kwad.sdk.widget.TouchCoordsView touchCoordsView;
    public Object videoPlayConfig;
    public InterstitialCallerContext() {
    }
    public void handleTemplateResult(int p0, int p1) { }
}
