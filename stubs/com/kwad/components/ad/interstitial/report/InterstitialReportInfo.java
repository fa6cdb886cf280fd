// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.InterstitialReportInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report;

/**
 * Public report fields with no logic or checks; each stays zero or null until a caller sets it.
 */
public class InterstitialReportInfo {
    public java.lang.String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long creativeId;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public int expectedRenderType;
    public long itemClickType;
    public long loadDataTime;
    public int materialType;
    public long playStartedDuration;
    public long renderDuration;
    public int renderType;
    public int status;
    public int type;
    public long videoDuration;
    public java.lang.String videoUrl;
    public double visiblePercent;
    public InterstitialReportInfo() {
    }
}
