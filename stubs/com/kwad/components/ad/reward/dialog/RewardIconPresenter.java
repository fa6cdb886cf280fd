// Stand-in for the SDK class com.kwad.components.ad.reward.dialog.RewardIconPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.dialog;

public class RewardIconPresenter extends com.kwad.components.core.webview.tachikoma.TkPresenter {
    public RewardIconPresenter() {
    }
    public RewardIconPresenter(boolean p0, java.lang.Object p1, java.lang.Object p2) {
    }
}
