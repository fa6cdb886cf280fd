// Stand-in for the SDK class com.kwad.sdk.core.activity.ActivityCallbackManager, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.activity;

public class ActivityCallbackManager {
    public ActivityCallbackManager() {
    }
    public static void addCallback(com.kwad.sdk.core.activity.ActivityCallback p0) { }
    public static void init() { }
}
