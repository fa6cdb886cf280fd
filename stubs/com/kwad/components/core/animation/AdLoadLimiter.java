// Stand-in for the SDK class com.kwad.components.core.animation.AdLoadLimiter, which this repository lacks: whether a scene's loads
// are limited; the limits come from the SDK's server config, which isn't here, so nothing is limited.
package com.kwad.components.core.animation;

public class AdLoadLimiter {
    private static final AdLoadLimiter INSTANCE = new AdLoadLimiter();

    public static AdLoadLimiter getInstance() {
        return INSTANCE;
    }

    public boolean isLimited(com.kwad.sdk.internal.api.SceneImpl scene, String from) {
        return false;
    }

    public int getLimitMode() {
        return 0;
    }
}
