// Stand-in for the SDK type com.kwad.components.ad.splashscreen.d_2, which this repository lacks: the splash button's text and shake icon style for an ad (from its app or action text).
package com.kwad.components.ad.splashscreen;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class d_2 {
    private final AdInfo adInfo;
    private final int style;

    private d_2(AdInfo adInfo, int style) {
        this.adInfo = adInfo;
        this.style = style;
    }

    public static d_2 a(AdTemplate template, AdInfo adInfo, ApkDownloadHelper helper, int style) {
        return new d_2(adInfo, style);
    }

    public String kP() {
        return adInfo == null ? "" : AdInfoUtils.getAdActionDescription(adInfo);
    }

    public int kQ() {
        return style;
    }
}
