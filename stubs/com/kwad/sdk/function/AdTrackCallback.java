// Stand-in for the SDK class com.kwad.sdk.function.AdTrackCallback, which this repository lacks: only the members its callers use.
package com.kwad.sdk.function;

public class AdTrackCallback<T0> {
    public AdTrackCallback() {
    }
    public void accept(com.kwad.components.ad.reward.jsbridge.RewardJsCallback p0) { }
}
