// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class RewardTimeInfo {
    public int rewardTime;
    public RewardTimeInfo() {
    }
}
