// Stand-in for the SDK class com.kwad.components.core.monitor.AdMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.monitor;

public class AdMonitor {
    public AdMonitor() {
    }
    public static java.lang.String getInstance() { return null; }
}
