// Stand-in for the SDK type com.kwad.sdk.core.response.b.b, which this repository lacks: the splash shake settings of an ad: threshold, whether a tap on the icon acts, the combo title.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private static AdMatrixInfo.ShakeInfo shakeInfo(AdInfo adInfo) {
        try {
            return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo;
        } catch (NullPointerException e) {
            return null;
        }
    }

    public static float dj(AdTemplate template) {
        AdMatrixInfo.ShakeInfo info = shakeInfo(AdInfoHelper.getAdInfo(template));
        return info == null ? 0f : info.acceleration;
    }

    public static boolean ea(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo info = shakeInfo(adInfo);
        return info != null && !info.clickDisabled;
    }

    public static String dF(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo info = shakeInfo(adInfo);
        return info == null || info.title == null ? "" : info.title;
    }
}
