// Stand-in for the SDK class com.kwad.components.ad.reward.report.RewardReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.report;

public class RewardReporter {
    public RewardReporter() {
    }
    public static void reportClick(Object p0, Object p1, Object p2, com.kwad.sdk.core.adlog.track.AdLogBuilder p3, Object p4) { }
    public static void reportClick(Object p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.track.AdLogBuilder p3, Object p4) { }
}
