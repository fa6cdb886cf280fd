// Stand-in for the SDK class com.kwad.sdk.core.threads.ThreadTimerConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.threads;

public class ThreadTimerConfig {
    public int count;
    public long interval;
    public int maxCount;
    public ThreadTimerConfig() {
    }
}
