// Stand-in for the SDK class com.kwad.components.ad.reward.report.RewardReporter, which this repository lacks: the reward page's
// click reports, which go nowhere here.
package com.kwad.components.ad.reward.report;

public class RewardReporter {
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String page, String element,
                                   com.kwad.sdk.core.adlog.track.AdLogBuilder builder, org.json.JSONObject extData) {
    }
}
