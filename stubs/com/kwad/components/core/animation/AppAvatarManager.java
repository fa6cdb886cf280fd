// Stand-in for the SDK class com.kwad.components.core.animation.AppAvatarManager, which this repository lacks: whether a scene's ads
// show the app's icon as their avatar; that comes from the SDK's server config, which isn't here, so they don't.
package com.kwad.components.core.animation;

public class AppAvatarManager {
    private static final AppAvatarManager INSTANCE = new AppAvatarManager();

    public static AppAvatarManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldUseAppAvatar(com.kwad.sdk.internal.api.SceneImpl scene, String from) {
        return false;
    }
}
