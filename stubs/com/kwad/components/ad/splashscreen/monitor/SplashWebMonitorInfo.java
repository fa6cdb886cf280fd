// Stand-in for the SDK class com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String sceneId;
    public int status;
    public int timeType;
    public java.lang.String url;
    public SplashWebMonitorInfo() {
    }
}
