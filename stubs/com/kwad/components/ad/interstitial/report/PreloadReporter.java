// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.PreloadReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report;

public class PreloadReporter {
    public PreloadReporter() {
    }
    public static java.lang.String getInstance() { return null; }
}
