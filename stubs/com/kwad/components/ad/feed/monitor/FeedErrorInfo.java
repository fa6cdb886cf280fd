// Stand-in for the SDK class com.kwad.components.ad.feed.monitor.FeedErrorInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo {
    public long errorType;
    public long feedType;
    public long materialType;
    public long width;
    public FeedErrorInfo() {
    }
}
