// Stand-in for the SDK class com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig, which this repository lacks: what the Wayne player component starts with (its wrapper and its native-library loader).
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    IOfflineCompoWrapper wrapper();

    ISoLoader soLoader();
}
