// Stand-in for the SDK class com.kwad.components.core.playable.PlayableCallbacks, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.playable;

public class PlayableCallbacks {
    public PlayableCallbacks() {
    }
}
