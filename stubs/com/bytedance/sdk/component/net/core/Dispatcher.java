// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Dispatcher (runs a client's calls), which this repository lacks: the members its subclass overrides.
package com.bytedance.sdk.component.net.core;

import java.util.concurrent.ExecutorService;

public abstract class Dispatcher {
    public abstract void setKeepAliveCount(int count);

    public abstract void setMaxRequests(int maxRequests);

    public abstract int getMaxRequests();

    public abstract ExecutorService executorService();
}
