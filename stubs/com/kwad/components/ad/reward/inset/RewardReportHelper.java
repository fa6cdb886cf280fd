// Stand-in for the SDK class com.kwad.components.ad.reward.inset.RewardReportHelper, which this repository lacks: the reward page's
// action reports, which go nowhere here.
package com.kwad.components.ad.reward.inset;

public class RewardReportHelper {
    public static void report(boolean success, com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData,
                              com.kwad.sdk.core.adlog.track.AdLogBuilder builder) {
    }
}
