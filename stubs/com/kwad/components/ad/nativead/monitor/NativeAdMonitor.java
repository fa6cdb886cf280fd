// Stand-in for the SDK class com.kwad.components.ad.nativead.monitor.NativeAdMonitor, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.nativead.monitor;

public class NativeAdMonitor {
    public NativeAdMonitor() {
    }
    public static class NativeReportMsg {
        public java.lang.String containerName;
        public java.lang.String containerType;
        public int state;
        public NativeReportMsg() {
        }
    }
}
