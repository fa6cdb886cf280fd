// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.block.BlockMonitor, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitor {
    public BlockMonitor() {
    }
    public static void start(com.kwad.sdk.crash.online.monitor.config.MonitorConfig p0) { }
}
