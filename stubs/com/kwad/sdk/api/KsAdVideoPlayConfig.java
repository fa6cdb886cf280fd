// Stand-in for the SDK type com.kwad.sdk.api.KsAdVideoPlayConfig, which this repository lacks: how an ad's video plays (sound, auto-play on mobile data).
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();

    boolean isDataFlowAutoStart();
}
