// Stand-in for the SDK class com.kwad.components.core.playable.PlayableController, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.playable;

public class PlayableController {
    public PlayableController() {
    }
}
