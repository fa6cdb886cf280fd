package sdk.analytics.tracker;

/** Helper started by the ad manager when the application attaches its base context. */
public interface AdLifecycleHelper {
    void init();
}
