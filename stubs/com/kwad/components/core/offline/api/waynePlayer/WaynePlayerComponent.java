// Stand-in for the SDK class com.kwad.components.core.offline.api.waynePlayer.WaynePlayerComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.api.waynePlayer;

public class WaynePlayerComponent {
    public WaynePlayerComponent() {
    }
}
