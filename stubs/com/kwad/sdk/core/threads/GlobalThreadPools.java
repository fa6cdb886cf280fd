// Stand-in for the SDK class com.kwad.sdk.core.threads.GlobalThreadPools, which this repository lacks: the SDK's shared thread pools.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalThreadPools {
    public static ExecutorService getCommonExecutor() { return WORKER; }
    public static ExecutorService getTaskPool() { return WORKER; }
    public static ExecutorService getExecutor() { return WORKER; }
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static ExecutorService getWorkerPool() {
        return WORKER;
    }
}
