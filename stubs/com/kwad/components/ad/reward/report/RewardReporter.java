// Stand-in for the SDK class com.kwad.components.ad.reward.report.RewardReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.report;

public class RewardReporter {
    public RewardReporter() {
    }
}
