// Stand-in for the SDK class com.kwad.components.ad.reward.model.RewardTimeInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.model;

public class RewardTimeInfo {
    public long primaryTime;
    public int rewardTime;
    public int secondaryTime;
    public RewardTimeInfo() {
    }
}
