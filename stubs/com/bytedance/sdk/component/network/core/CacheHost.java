// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.core.CacheHost, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.network.core;

public class CacheHost {
    public com.bytedance.sdk.component.network.core.CacheHost.ExecutorConfig getExecutorConfig() { return null; }
    public static class ExecutorConfig {
        public android.os.Looper getLooper() { return null; }
    }
}
