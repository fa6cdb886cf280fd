// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.InterstitialReportManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report;

public class InterstitialReportManager {
    public InterstitialReportManager() {
    }
    public static com.kwad.sdk.core.webview.KsAdWebView getInstance() { return null; }
}
