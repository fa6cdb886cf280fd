// Stand-in for the SDK type com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl, which this repository lacks: the video play settings an app hands in: sound, auto-play type and the mobile-data auto-start choice (0 when unset).
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private boolean videoSoundEnable;
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public void setVideoAutoPlayType(int type) {
        this.videoAutoPlayType = type;
    }

    public void setDataFlowAutoStart(boolean autoStart) {
        this.dataFlowAutoStartValue = autoStart ? 1 : 2;
    }

    @Override
    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    @Override
    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStartValue == 1;
    }

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }
}
