// Stand-in for the SDK class com.kwad.components.ad.reward.inset.InsetReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.inset;

public class InsetReporter {
    public InsetReporter() {
    }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.track.AdLogBuilder p3, Object p4) { }
}
