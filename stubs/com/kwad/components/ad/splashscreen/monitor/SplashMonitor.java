// Stand-in for the SDK class com.kwad.components.ad.splashscreen.monitor.SplashMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    public SplashMonitor() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
