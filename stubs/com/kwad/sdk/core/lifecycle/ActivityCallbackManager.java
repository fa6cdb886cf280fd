// Stand-in for the SDK class com.kwad.sdk.core.lifecycle.ActivityCallbackManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.lifecycle;

public class ActivityCallbackManager {
    public ActivityCallbackManager() {
    }
    public static void getInstance() { }
    public static void initialize() { }
    public static boolean isAppOnForeground() { return false; }
    public static void register(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void registerListener(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void unregister(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
}
