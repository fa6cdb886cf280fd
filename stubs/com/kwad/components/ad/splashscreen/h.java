// Stand-in for the SDK type com.kwad.components.ad.splashscreen.h, which this repository lacks: the splash page's slide rule (whether a slide anywhere on the page converts) and the hook that fills an interaction's ad log.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

public final class h {
    // A slide of the "anywhere" style converts wherever it ends.
    public static boolean n(AdInfo adInfo) {
        try {
            AdMatrixInfo.SplashSlideInfo slideInfo = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            return slideInfo != null && slideInfo.style == 1;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public static class a {
        public void b(com.kwad.sdk.core.adlog.c.b builder) {
        }
    }
}
