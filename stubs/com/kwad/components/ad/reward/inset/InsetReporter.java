// Stand-in for the SDK class com.kwad.components.ad.reward.inset.InsetReporter, which this repository lacks: the reward page's open
// reports, which go nowhere here.
package com.kwad.components.ad.reward.inset;

public class InsetReporter {
    public static void report(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String page, String element,
                              com.kwad.sdk.core.adlog.track.AdLogBuilder builder, org.json.JSONObject extData) {
    }
}
