// Stand-in for the SDK class com.kwad.components.core.video.stats.report.PlayResult, which this repository lacks: only the members its callers use.
package com.kwad.components.core.video.stats.report;

public class PlayResult {
    public int code;
    public long contentId;
    public long creativeId;
    public java.lang.String extraInfo;
    public int extraType;
    public long llsid;
    public java.lang.String msg;
    public java.lang.String videoUrl;
    public PlayResult() {
    }
}
