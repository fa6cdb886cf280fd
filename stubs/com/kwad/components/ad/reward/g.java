// Stand-in for the SDK class com.kwad.components.ad.reward.g, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class g {
    public Object mAdResultData;
    public g() {
    }
    public boolean gm() { return false; }
}
