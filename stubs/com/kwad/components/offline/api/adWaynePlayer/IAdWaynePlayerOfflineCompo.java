// Stand-in for the SDK class com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo, which this repository lacks: the Wayne video player component.
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.IOfflineCompo;

public interface IAdWaynePlayerOfflineCompo extends IOfflineCompo<IAdWaynePlayerOfflineCompoInitConfig> {
}
