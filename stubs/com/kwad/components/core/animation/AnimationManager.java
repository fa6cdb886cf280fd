// Stand-in for the SDK class com.kwad.components.core.animation.AnimationManager, which this repository lacks: whether a scene's ads
// are preloaded; that comes from the SDK's server config, which isn't here, so none is.
package com.kwad.components.core.animation;

public class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    public boolean checkScene(com.kwad.sdk.internal.api.SceneImpl scene, String from) {
        return false;
    }
}
