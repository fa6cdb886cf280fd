// Stands in for the ad SDK class com.bytedance.sdk.component.thread.TimedFuture, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.thread;

import android.location.Location;
import com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo;
import java.util.concurrent.TimeUnit;

public class TimedFuture<T> {
    public TimedFuture(java.util.concurrent.Callable<T> p0, int p1, int p2) { }
    public T get(int p0, TimeUnit p1) { return null; }
    public T get(long p0, TimeUnit p1) { return null; }
    public int getPriority() { return 0; }
    public void run() { }
}
