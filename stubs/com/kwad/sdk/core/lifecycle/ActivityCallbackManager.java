// Stand-in for the SDK class com.kwad.sdk.core.lifecycle.ActivityCallbackManager, which this repository lacks: tracks the app and its
// current activity through the activity lifecycle callbacks; only the members its callers use.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityCallbackManager {
    private static final ActivityCallbackManager INSTANCE = new ActivityCallbackManager();
    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedCount;
    private final java.util.List<LifecycleListener<?>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ActivityCallbackManager() {
    }
    public static ActivityCallbackManager getInstance() { return INSTANCE; }
    public static void initialize() { }
    public static boolean isAppOnForeground() { return INSTANCE.startedCount > 0; }
    public static void register(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void registerListener(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void unregister(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.LifecycleListener p0) { }

    public void addListener(LifecycleListener<?> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener<?> listener) {
        listeners.remove(listener);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    // Starts tracking the given app's activities.
    public void init(Application app) {
        if (app == null || application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { startedCount++; }
            @Override public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
                for (LifecycleListener<?> l : listeners) { if (l instanceof ActivityCallback) { ((ActivityCallback) l).onActivityResumed(activity); } }
            }
            @Override public void onActivityPaused(Activity activity) {
                for (LifecycleListener<?> l : listeners) { if (l instanceof ActivityCallback) { ((ActivityCallback) l).onActivityPaused(activity); } }
            }
            @Override public void onActivityStopped(Activity activity) { startedCount--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                for (LifecycleListener<?> l : listeners) { if (l instanceof ActivityCallback) { ((ActivityCallback) l).onActivityDestroyed(activity); } }
            }
        });
    }
}
