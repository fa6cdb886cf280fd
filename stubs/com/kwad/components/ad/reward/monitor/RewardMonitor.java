// Stand-in for the SDK type com.kwad.components.ad.reward.monitor.RewardMonitor, which this repository lacks: the reward page's reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    public static void reportLoadDuration(AdTemplate template, Object monitorInfo, String stage, String templateKey, long duration, int type) { }
    public static void reportTkRenderFail(AdTemplate template, TKRenderFailReason reason) { }
}
