// Stand-in for the SDK class com.kwad.components.ad.reward.inset.RewardReportHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.inset;

public class RewardReportHelper {
    public RewardReportHelper() {
    }
    public static void report(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, Object p2, com.kwad.sdk.core.adlog.track.AdLogBuilder p3) { }
}
