// Stand-in for the SDK class com.kwad.components.core.playable.PlayableController, which this repository lacks: only the members its callers use.
package com.kwad.components.core.playable;

public class PlayableController {
    public PlayableController() {
    }
    public void addListener(com.kwad.components.ad.reward.jsbridge.PlayableJsHandler p0) { }
    public void removeListener(com.kwad.components.ad.reward.jsbridge.PlayableJsHandler p0) { }
}
