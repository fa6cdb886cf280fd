// Stand-in for the SDK class com.kwad.components.ad.reward.monitor.RewardVideoMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.monitor;

public class RewardVideoMonitor {
    public RewardVideoMonitor() {
    }
}
