// Stand-in for the SDK class com.kwad.components.offline.waynePlayer.WaynePlayerAdapter, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.waynePlayer;

public class WaynePlayerAdapter {
    public WaynePlayerAdapter() {
    }
    public WaynePlayerAdapter(com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo p0) {
    }
}
