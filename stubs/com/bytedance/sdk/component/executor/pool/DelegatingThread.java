// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.executor.pool.DelegatingThread, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.executor.pool;

public class DelegatingThread extends java.lang.Thread {
    public DelegatingThread(java.lang.Thread p0) {}
    public DelegatingThread() {}
}
