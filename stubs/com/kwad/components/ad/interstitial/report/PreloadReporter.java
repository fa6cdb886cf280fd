// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.PreloadReporter, which this repository lacks: the SDK's preload
// reports, which go nowhere here.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PreloadReporter {
    private static final PreloadReporter INSTANCE = new PreloadReporter();

    public static PreloadReporter getInstance() {
        return INSTANCE;
    }

    public void reportStart(AdTemplate adTemplate) {
    }

    public void reportError(AdTemplate adTemplate, String error) {
    }
}
