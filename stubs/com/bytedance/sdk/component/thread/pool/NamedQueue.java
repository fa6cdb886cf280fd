// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.pool.NamedQueue, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread.pool;

public class NamedQueue {
    public java.util.concurrent.BlockingQueue<Runnable> getDelegate() { return null; }
    public String getName() { return null; }
}
