// Stand-in for the SDK class com.kwad.components.ad.banner.BannerAdImpl, which this repository lacks: a loaded banner ad over the
// first template of its result.
package com.kwad.components.ad.banner;

import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerAdImpl implements KsBannerAd, AdTemplateProvider {
    private final AdResultData adResultData;

    public BannerAdImpl(AdResultData adResultData) {
        this.adResultData = adResultData;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adResultData.getAdTemplateList().get(0);
    }
}
