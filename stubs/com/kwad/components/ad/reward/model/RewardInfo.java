// Stand-in for the SDK class com.kwad.components.ad.reward.model.RewardInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.model;

public class RewardInfo {
    public long rewardTime;
    public int rewardType;
    public int status;
    public long timestamp;
    public RewardInfo() {
    }
    public static Object getTkLayoutInfo() { return null; }
    public static void showBackPressTip(Object p0) { }
}
