// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdResultHelper, which this repository lacks: splits an ad result by template.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Collections;

public class AdResultHelper {
    // Whether the result's templates are shown together as one ad (never for this stand-in's results).
    public static boolean isMultiTemplate(AdResultData data) {
        return false;
    }

    public static AdResultData splitResult(AdResultData data, AdTemplate adTemplate) {
        return new AdResultData(data, data.getDefaultAdScene(), Collections.singletonList(adTemplate));
    }
}
