// Stand-in for the SDK class com.kwad.components.ad.feed.monitor.FeedWebViewInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String sceneId;
    public int timeType;
    public java.lang.String url;
    public FeedWebViewInfo() {
    }
}
