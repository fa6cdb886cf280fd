// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.CacheHost, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class CacheHost {
    public com.bytedance.sdk.component.eventlog.api.ExecutorConfig getExecutorConfig() { return null; }
    public java.lang.String getKey() { return null; }
}
