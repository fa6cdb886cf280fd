// Stand-in for the SDK class com.kwad.components.core.prefetch.TemplateWrapper, which this repository lacks: a prefetched ad template
// with the prefetch source it came from.
package com.kwad.components.core.prefetch;

import com.kwad.sdk.core.response.model.AdTemplate;

public class TemplateWrapper {
    private final AdTemplate adTemplate;
    private final int sourceType;

    public TemplateWrapper(AdTemplate adTemplate, int sourceType) {
        this.adTemplate = adTemplate;
        this.sourceType = sourceType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public int getSourceType() {
        return sourceType;
    }
}
