// Stand-in for the SDK class com.kwad.components.ad.reward.monitor.RewardMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public RewardMonitor() {
    }
    public static void reportTkRenderFail(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) { }
}
