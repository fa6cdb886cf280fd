// Stand-in for the SDK class com.kwad.components.ad.feed.monitor.FeedWebViewInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo {
    public long durationMs;
    public java.lang.StringBuilder event;
    public java.lang.StringBuilder sceneId;
    public int timeType;
    public java.lang.StringBuilder url;
    public FeedWebViewInfo() {
    }
}
