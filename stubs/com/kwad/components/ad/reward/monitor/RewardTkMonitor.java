// Stand-in for the SDK class com.kwad.components.ad.reward.monitor.RewardTkMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.monitor;

public class RewardTkMonitor {
    public RewardTkMonitor() {
    }
    public static void reportRenderFail(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) { }
}
