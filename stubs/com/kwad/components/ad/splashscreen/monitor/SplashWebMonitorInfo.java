// Stand-in for the SDK class com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo {
    public long durationMs;
    public java.lang.StringBuilder event;
    public java.lang.String sceneId;
    public int status;
    public int timeType;
    public java.lang.StringBuilder url;
    public SplashWebMonitorInfo() {
    }
}
