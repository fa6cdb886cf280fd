// Stands in for the ad SDK class com.bytedance.sdk.component.thread.NamedRunnable, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.thread;

public abstract class NamedRunnable implements Runnable {
    public NamedRunnable(String p0) { }
    public NamedRunnable(String p0, int p1) { }
    public String getAdType() { return null; }
    public void run() { }
    public int getPriority() { return 5; }
    public String getName() { return null; }
}
