// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.InterstitialReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report;

public class InterstitialReporter {
    public InterstitialReporter() {
    }
    public static java.lang.String getInstance() { return null; }
}
