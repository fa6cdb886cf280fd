// Stand-in for the SDK type com.kwad.components.ad.interstitial.report.InterstitialReporter, which this repository lacks: the interstitial page's event reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void report(AdTemplate template, long type, long event) {
    }
}
