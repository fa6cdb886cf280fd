package app.host.activity;

import androidx.lifecycle.LifecycleObserver;

/**
 * Holds a LifecycleObserver instance.
 */
public final class ObserverHolder {
    public LifecycleObserver observer;
}
