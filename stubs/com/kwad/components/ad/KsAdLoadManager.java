// Stand-in for the SDK class com.kwad.components.ad.KsAdLoadManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad;

public class KsAdLoadManager {
    public KsAdLoadManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
