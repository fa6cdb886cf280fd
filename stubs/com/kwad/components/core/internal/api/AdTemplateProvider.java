// Stand-in for the SDK class com.kwad.components.core.internal.api.AdTemplateProvider, which this repository lacks: an ad object that hands out its template; only the members its callers use.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdTemplateProvider {
    AdTemplate getAdTemplate();
}
