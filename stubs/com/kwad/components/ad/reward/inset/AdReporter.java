// Stand-in for the SDK type com.kwad.components.ad.reward.inset.AdReporter, which this repository lacks: the reward page's click reporter (ad logs are not sent here).
package com.kwad.components.ad.reward.inset;

import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdReporter {
    public static void reportClick(AdTemplate template, String area, Object extra, AdLogBuilder builder, JSONObject reportExtData) {
    }
}
