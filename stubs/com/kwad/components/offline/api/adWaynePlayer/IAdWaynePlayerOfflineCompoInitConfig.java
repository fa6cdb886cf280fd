// Stand-in for the SDK class com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.adWaynePlayer;

public class IAdWaynePlayerOfflineCompoInitConfig {
    public IAdWaynePlayerOfflineCompoInitConfig() {
    }
    public com.kwad.components.offline.api.core.soloader.ISoLoader soLoader() { return null; }
    public com.kwad.components.offline.api.core.api.IOfflineCompoWrapper wrapper() { return null; }
}
