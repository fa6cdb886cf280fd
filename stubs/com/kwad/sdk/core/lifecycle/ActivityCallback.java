// Stand-in for the SDK class com.kwad.sdk.core.lifecycle.ActivityCallback, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.lifecycle;

public class ActivityCallback extends LifecycleListener<android.app.Activity> {
    public ActivityCallback() {
    }
    public void onActivityDestroyed(android.app.Activity p0) { }
    public void onActivityPaused(android.app.Activity p0) { }
    public void onActivityResumed(android.app.Activity p0) { }
    public void onBackToBackground() { }
    public void onBackToForeground() { }
    public void onDestroyed(java.lang.Object p0) { }
    public void onPaused(java.lang.Object p0) { }
    public void onResumed(java.lang.Object p0) { }
}
