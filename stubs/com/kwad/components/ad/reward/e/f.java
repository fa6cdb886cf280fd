// Stand-in for the SDK class com.kwad.components.ad.reward.e.f, which this repository lacks: the reward listener kept for an ad,
// by its unique id (none is kept here).
package com.kwad.components.ad.reward.e;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class f {
    public static KsRewardVideoAd.RewardAdInteractionListener C(String uniqueId) {
        return null;
    }
}
