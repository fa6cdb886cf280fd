// Stand-in for the SDK class com.kwad.components.ad.reward.listener.PlayableListener, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.listener;

public class PlayableListener {
    public PlayableListener() {
    }
    public void onPlayableHidden() { }
    public void onPlayableRequested(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableCallback p1) { }
    public void onPlayableShown() { }
}
