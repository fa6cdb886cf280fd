// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.core.PoolThread, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread.core;

public class PoolThread extends java.lang.Thread {
    public PoolThread(java.lang.ThreadGroup p0, java.lang.Runnable p1, java.lang.String p2) {}
    public PoolThread() {}
}
