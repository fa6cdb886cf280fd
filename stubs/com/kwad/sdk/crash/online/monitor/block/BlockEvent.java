// Stand-in for the SDK class com.kwad.sdk.crash.online.monitor.block.BlockEvent, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.online.monitor.block;

/**
 * Public fields of a block event and its detail records; StackTraceSampleItem.parseJson reads
 * nothing here.
 */
public class BlockEvent {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public java.lang.String currentActivity;
    public java.lang.String processName;
    public java.util.List stackTraceSample;
    public BlockEvent() {
    }
    public static class BlockDetail {
        public long blockDurationMillis;
        public boolean isBlocking;
        public long occurTime;
        public int repeatCount;
        public java.lang.String stackTrace;
        public BlockDetail() {
        }
    }
    public static class StackTraceSampleItem {
        public void parseJson(org.json.JSONObject p0) { }
        public StackTraceSampleItem() {
        }
    }
}
