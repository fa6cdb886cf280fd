// Stand-in for the SDK class com.kwad.sdk.core.threads.GlobalThreadPools, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public GlobalThreadPools() {
    }
    public static Object getCommonExecutor() { return null; }
    public static Object getExecutor() { return null; }
    public static Object getTaskPool() { return null; }
    public static Object getWorkerPool() { return null; }
}
