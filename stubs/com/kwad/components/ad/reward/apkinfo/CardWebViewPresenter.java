// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.CardWebViewPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class CardWebViewPresenter {
    public CardWebViewPresenter() {
    }
    public void bindData(Object p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) { }
    public void release() { }
    public void setStartButtonTextListener(com.kwad.components.ad.reward.apkinfo.StartButtonTextListener p0) { }
}
