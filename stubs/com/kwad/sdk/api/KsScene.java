// Stand-in for the SDK class com.kwad.sdk.api.KsScene, which this repository lacks: only the members its callers use.
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Width, screen orientation and the reward extra data are stored, but the stub has no getters for
 * them, so nothing reads them back.
 */
public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private int screenOrientation;
    private Map<String, String> rewardCallbackExtraData;

    public KsScene() {
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            scene.screenOrientation = orientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            scene.rewardCallbackExtraData = data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
