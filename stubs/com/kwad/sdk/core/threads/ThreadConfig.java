// Stand-in for the SDK class com.kwad.sdk.core.threads.ThreadConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.threads;

public class ThreadConfig {
    public int corePoolSize;
    public long delayMillis;
    public long interval;
    public int keepAliveSeconds;
    public int maxPoolSize;
    public java.lang.String name;
    public long periodMillis;
    public int priority;
    public int queueSize;
    public int threadType;
    public long timeoutMillis;
    public ThreadConfig() {
    }
}
