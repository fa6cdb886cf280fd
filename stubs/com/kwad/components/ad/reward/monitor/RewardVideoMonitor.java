// Stand-in for the SDK type com.kwad.components.ad.reward.monitor.RewardVideoMonitor, which this repository lacks: the reward video's reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardVideoMonitor {
    public static void reportVideoPlayError(Object monitorContext, AdTemplate template, Object playerInfo, int errorCode, long reasonCode) { }
    public static void reportVideoPlayStart(Object monitorContext, AdTemplate template, long pageEnterTime) { }
}
