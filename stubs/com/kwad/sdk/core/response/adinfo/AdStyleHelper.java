// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdStyleHelper, which this repository lacks: whether the play-end page
// may be closed at once (when the ad sets no close delay).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;

public class AdStyleHelper {
    public static boolean isCloseAllowed(AdInfo adInfo) {
        return adInfo == null || adInfo.adStyleConfInfo == null || adInfo.adStyleConfInfo.closeDelaySeconds <= 0;
    }
}
