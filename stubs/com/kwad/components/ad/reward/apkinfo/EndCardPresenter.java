// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.EndCardPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class EndCardPresenter {
    public EndCardPresenter() {
    }
    public void hide() { }
}
