// Stand-in for the SDK class com.kwad.components.ad.reward.a.b, which this repository lacks: whether a reward ad is an order
// ad (one with product info).
package com.kwad.components.ad.reward.a;

import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public final class b {
    public static boolean i(AdInfo adInfo) {
        return adInfo != null && AdInfoUtils.getAdProductInfo(adInfo) != null;
    }
}
