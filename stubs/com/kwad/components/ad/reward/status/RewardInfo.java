// Stand-in for the SDK class com.kwad.components.ad.reward.status.RewardInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.status;

public class RewardInfo {
    public int status;
    public int subStatus;
    public RewardInfo() {
    }
    public String getDescription() { return status + "/" + subStatus; }
}
