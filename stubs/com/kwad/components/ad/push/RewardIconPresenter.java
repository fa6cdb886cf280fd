// Stand-in for the SDK class com.kwad.components.ad.push.RewardIconPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.push;

public class RewardIconPresenter {
    public RewardIconPresenter() {
    }
    public RewardIconPresenter(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {
    }
    public boolean canShow() { return false; }
    public void show(com.kwad.components.ad.widget.listener.WidgetShowListener p0) { }
}
