// Stand-in for the SDK class com.kwad.components.ad.reward.jsbridge.RewardJsCallback, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.jsbridge;

public class RewardJsCallback {
    public RewardJsCallback() {
    }
    public void onPageEnd() { }
}
