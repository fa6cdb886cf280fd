// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.video.endcard.param.EndCardParam, which this repository does not hold: the end card's parameters and the listener that watches them; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.endcard.param;

public class EndCardParam {
    private EndCardParam listener;

    public void setListener(EndCardParam listener) {
        this.listener = listener;
    }
}
