// Stand-in for the SDK class com.kwad.components.ad.reward.monitor.RewardWebViewInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.monitor;

public class RewardWebViewInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String pageType;
    public java.lang.String sceneId;
    public java.lang.String source;
    public int status;
    public int timeType;
    public java.lang.String url;
    public RewardWebViewInfo() {
    }
}
