// Stand-in for the SDK class com.kwad.components.ad.reward.inset.InsetReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.inset;

public class InsetReporter {
    public InsetReporter() {
    }
}
