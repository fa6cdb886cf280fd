// Stand-in for the SDK class com.kwad.components.offline.waynePlayer.WaynePlayerAdapter, which this repository lacks: the loaded Wayne player, registered with the component center.
package com.kwad.components.offline.waynePlayer;

import com.kwad.components.core.offline.api.waynePlayer.WaynePlayerComponent;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public class WaynePlayerAdapter implements WaynePlayerComponent {
    private final IAdWaynePlayerOfflineCompo player;

    public WaynePlayerAdapter(IAdWaynePlayerOfflineCompo player) {
        this.player = player;
    }
}
