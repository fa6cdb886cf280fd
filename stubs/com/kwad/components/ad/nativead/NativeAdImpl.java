// Stand-in for the SDK class com.kwad.components.ad.nativead.NativeAdImpl, which this repository lacks: a loaded native ad over its template.
package com.kwad.components.ad.nativead;

import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public class NativeAdImpl extends KsNativeAd implements AdTemplateProvider {
    private final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
