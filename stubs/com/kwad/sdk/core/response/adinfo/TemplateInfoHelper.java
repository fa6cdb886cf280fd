// Stand-in for the SDK type com.kwad.sdk.core.response.adinfo.TemplateInfoHelper, which this repository lacks: the key of an ad's template for load reports (its request and template ids).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class TemplateInfoHelper {
    public static String getTemplateKey(AdTemplate template) {
        return template == null ? "" : template.getUniqueId();
    }
}
