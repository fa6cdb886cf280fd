// Stand-in for the SDK type com.kwad.components.ad.reward.monitor.RewardTkMonitor, which this repository lacks: the reward page's Tachikoma reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardTkMonitor {
    public static void reportRenderFail(AdTemplate template, TKRenderFailReason reason) { }
    public static void reportVideoError(Object monitorContext, AdTemplate template) { }
}
