// Stand-in for the SDK class com.kwad.components.core.video.stats.report.VideoAdInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.video.stats.report;

public class VideoAdInfo {
    public int adStyle;
    public long contentId;
    public long creativeId;
    public long endTime;
    public java.lang.String extraInfo;
    public int extraType;
    public long llsid;
    public long loadTime;
    public int playStatus;
    public long startTime;
    public long videoDuration;
    public java.lang.String videoUrl;
    public VideoAdInfo() {
    }
}
