// Stand-in for the SDK class com.kwad.components.ad.reward.listener.PlayableCallback, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.listener;

public class PlayableCallback {
    public PlayableCallback() {
    }
}
