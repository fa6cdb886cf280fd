// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.playend.controls.PlayEndListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter.playend.controls;

public class PlayEndListener {
    public PlayEndListener() {
    }
    public void onAdClicked() { }
    public void onBind() { }
    public void onCreate() { }
    public void onPlayEnd() { }
    public void onUnbind() { }
}
