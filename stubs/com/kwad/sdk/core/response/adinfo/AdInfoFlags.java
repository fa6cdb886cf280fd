// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoFlags, which this repository lacks: whether an ad's landing page
// shows its title bar (the ad's style sets it; none do in this stand-in).
package com.kwad.sdk.core.response.adinfo;

public class AdInfoFlags {
    public static boolean shouldShowTitleBar(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        return false;
    }
}
