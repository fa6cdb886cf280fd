// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.pool.SdkThread, which this repository lacks: a named thread of the SDK's pools.
package com.bytedance.sdk.component.thread.pool;

public class SdkThread extends Thread {
    public SdkThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
