// Stand-in for the SDK class com.kwad.components.ad.reward.check.RewardCheckMonitorInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public long posId;
    public int requestStatus;
    public RewardCheckMonitorInfo() {
    }
}
