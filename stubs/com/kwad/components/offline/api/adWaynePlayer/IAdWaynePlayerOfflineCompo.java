// Stand-in for the SDK class com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.adWaynePlayer;

public class IAdWaynePlayerOfflineCompo {
    public IAdWaynePlayerOfflineCompo() {
    }
}
