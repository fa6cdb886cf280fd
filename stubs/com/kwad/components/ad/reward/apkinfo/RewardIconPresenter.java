// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.RewardIconPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class RewardIconPresenter {
    public RewardIconPresenter() {
    }
    public void bind(com.kwad.components.ad.reward.apkinfo.TipsCardModel p0) { }
    public void bindAdTemplate(com.kwad.components.ad.reward.apkinfo.TipsCardModel p0) { }
    public android.view.ViewGroup getRootView() { return null; }
}
