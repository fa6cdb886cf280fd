// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.InterstitialReportManager, which this repository lacks: the
// SDK's interstitial load reports, which go nowhere here.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialReportManager {
    private static final InterstitialReportManager INSTANCE = new InterstitialReportManager();

    public static InterstitialReportManager getInstance() {
        return INSTANCE;
    }

    public void reportLoadStart(long posId) {
    }

    public void reportLoadSuccess(AdTemplate adTemplate, boolean fromCache) {
    }

    public void reportCacheSuccess(AdTemplate adTemplate, boolean fromCache) {
    }

    public void reportLoadError(int code, String msg, long posId) {
    }
}
