// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.block.BlockInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockInfo {
    public java.lang.String errorMsg;
    public boolean isAnr;
    public boolean isMainThread;
    public java.lang.String threadName;
    public BlockInfo() {
    }
}
